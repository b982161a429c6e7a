/*
 * Declares one suspend GET on test2 whose response body is read as a String.
 */
package app.api

import retrofit2.http.GET

interface TestApi {

  @GET("test2")
  suspend fun getTestData(): String
}
