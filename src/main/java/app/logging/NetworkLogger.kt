package app.logging

import com.xiaojinzi.support.ktx.w_2

/**
 * Logs the app's HTTP requests and responses under one tag.
 */
object NetworkLogger {

    fun logRequest(message: String) = w_2.a(message, "EmoNetwork")

    fun logResponse(message: String) = w_2.a(message, "EmoNetwork")

}
