package app.service

/**
 * Provider for accessing the application's icon resource id.
 */
interface AppIconProvider {
    /**
     * Returns the resource id of the application's icon.
     */
    fun getAppIconRsd(): Int
}
