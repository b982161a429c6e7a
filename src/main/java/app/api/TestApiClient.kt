/*
 * Builds the TestApi proxy from the separate TEST_RETROFIT instance when this object is first
 * used.
 */
package app.api

import app.network.EmoNetworkClient

object TestApiClient {
  val api: TestApi = EmoNetworkClient.TEST_RETROFIT.create(TestApi::class.java)

}
