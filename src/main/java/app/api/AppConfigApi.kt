/*
 * Declares a single suspend GET that reads config/appDisable as a Boolean.
 */
package app.api

import retrofit2.http.GET

interface AppConfigApi {

  @GET("config/appDisable")
  suspend fun appDisable(): Boolean
}
