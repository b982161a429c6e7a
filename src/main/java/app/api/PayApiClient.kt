/*
 * Builds the PayApi proxy from the same EMO_RETROFIT instance that MainApiClient uses.
 */
package app.api

import app.network.EmoNetworkClient

object PayApiClient {

  val api :PayApi =
    EmoNetworkClient.EMO_RETROFIT.create(PayApi::class.java)

}
