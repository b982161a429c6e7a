/*
 * Analytics contract: suspending init with a DSN, user and channel tagging, and exception
 * reporting.
 */
package app.platform.spi

interface AnalyticsService {

    suspend fun init(dsn: String, debug: Boolean)

    fun setChannel(channel: String)

    fun setUserId(userId: String)

    fun postCatchException(throwable: Throwable)

}
