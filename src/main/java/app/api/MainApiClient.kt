/*
 * Builds the MainApi proxy from EMO_RETROFIT when this object is first used.
 */
package app.api

import app.network.EmoNetworkClient

object MainApiClient {

  val api: MainApi =
    EmoNetworkClient.EMO_RETROFIT.create(MainApi::class.java)

}
