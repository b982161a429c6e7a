/*
 * Contract for a suspending SDK initialization that takes an app key.
 */
package app.platform.spi

interface SdkInitService {
    suspend fun init(appKey: String)


}
