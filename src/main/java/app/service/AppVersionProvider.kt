package app.service

/**
 * Provider for accessing application version information.
 */
interface AppVersionProvider : AppIconProvider {
    /**
     * Returns the application's version name.
     */
    fun getAppVersionName(): String

    /**
     * Returns the application's version code.
     */
    fun getAppVersionCode(): Long
}
