// Stand-in for the obfuscated window-insets helper (WindowCompat).
package h3

import android.view.Window
import androidx.core.view.WindowCompat

object m0_2 {
    fun a(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
