/*
 * Builds the AppConfigApi proxy from EMO_CONFIG_RETROFIT when this object is first used.
 */
package app.api

import app.network.EmoNetworkClient

object AppConfigService {
  val api: AppConfigApi = EmoNetworkClient.EMO_CONFIG_RETROFIT.create(AppConfigApi::class.java)
}
