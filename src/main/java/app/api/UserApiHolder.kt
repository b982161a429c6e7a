/*
 * Creates a single UserApi proxy from EMO_RETROFIT on first access.
 */
package app.api

import app.network.EmoNetworkClient

object UserApiHolder {
    val userApi: UserApi = EmoNetworkClient.EMO_RETROFIT.create(UserApi::class.java)
}
