package app.service

/**
 * Represent the system's setting.
 * This should be compatible with [ThemeMode].
 */
enum class SystemTheme {
    Dark,
    Light;

    /**
     * Maps one to one. FollowSystem is never returned here.
     */
    fun toAppTheme(): ThemeMode = when (this) {
        Dark -> ThemeMode.Dark
        Light -> ThemeMode.Light
    }
}
