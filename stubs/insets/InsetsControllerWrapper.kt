// AndroidX's window insets controller under the name insets.InsetsControllerWrapper (impl: light
// status and navigation bar icons), as the app's system-bar controller uses it.
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class InsetsControllerWrapper(window: Window, view: View) {

    private val controller = WindowInsetsControllerCompat(window, view)

    val impl: Impl = Impl()

    inner class Impl {
        fun setLightStatusBars(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
        }

        fun isLightStatusBars(): Boolean = controller.isAppearanceLightStatusBars

        fun setLightNavigationBars(light: Boolean) {
            controller.isAppearanceLightNavigationBars = light
        }

        fun isLightNavigationBars(): Boolean = controller.isAppearanceLightNavigationBars
    }
}
