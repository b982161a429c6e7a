package app.service

/**
 * This service provide real-time theme setting.
 */
interface ThemeProvider {
    fun getSystemTheme(): SystemTheme

    /**
     * The value may be FollowSystem, so callers still need getSystemTheme to choose dark or light.
     */
    fun subscribeAppTheme(): qo.e_2<ThemeMode>
}
