package app.service

/**
 * The theme mode that this app should use.
 */
enum class ThemeMode(val value: Int) {
    /**
     * Theme mode should follow the system's setting.
     */
    FollowSystem(0),

    /**
     * Theme mode should always be dark theme.
     */
    Dark(1),

    /**
     * Theme mode should always be light theme.
     */
    Light(2),
}
