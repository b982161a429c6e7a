package statusbar

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lays a screen out edge to edge under its transparent status bar. Every screen calls it with
 * false right after setTransparentStatusBar, under one of these names.
 */
object StatusBarHelper {

    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    fun setLightStatusBar(window: Window, decorFitsSystemWindows: Boolean) =
        setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    fun setStatusBarLightMode(window: Window, decorFitsSystemWindows: Boolean) =
        setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    fun setDarkIcons(window: Window, isDarkMode: Boolean) = setDecorFitsSystemWindows(window, isDarkMode)

}
