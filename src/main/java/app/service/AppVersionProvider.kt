package app.service

/**
 * Provider for accessing application version information.
 */
interface AppVersionProvider : AppIconProvider {
    /**
     * Returns the application's version name.
     */
    val appVersionName: String

    /**
     * Returns the application's version code.
     */
    val appVersionCode: Long
}
