/*
 * Applies one color to both the status and navigation bars of a window and sets whether their
 * icons are dark. When dark icons are requested but the insets controller does not report them as
 * active afterwards, the bar color is passed through the caller's transform instead, so light
 * icons stay readable on it. With a null window, insetsHelper is also null and every call does
 * nothing.
 */
package app.systembar

import android.os.Build
import android.view.View
import android.view.Window
import colors.toArgb
import graphics.ColorValue
import insets.InsetsControllerWrapper

class SystemBarsController(
    val view: View,
    val window: Window?
) : SystemBarsStyler {

    /**
     * Created once per controller; null when no window is given.
     */
    val insetsHelper = window?.let { InsetsControllerWrapper(it, view) }

    override fun applyColors(
        barColor: Long,
        useDarkIcons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    ) {
        setStatusBarColor(barColor, useDarkIcons, transformColorForLightContent)
        setNavigationBarColor(barColor, useDarkIcons, enforceContrast, transformColorForLightContent)
    }

    fun setStatusBarColor(
        barColor: Long,
        useDarkIcons: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    ) {
        // Icon mode is set before it is read back, so the check below sees whether the request
        // took effect.
        insetsHelper?.impl?.setLightStatusBars(useDarkIcons)
        window?.apply {
            // Dark icons the system can't show get a transformed color instead
            val targetColor = if (useDarkIcons && insetsHelper?.impl?.isLightStatusBars() != true) {
                transformColorForLightContent(ColorValue(barColor)).value.toArgb()
            } else {
                barColor.toArgb()
            }
            statusBarColor = targetColor
        }
    }

    fun setNavigationBarColor(
        barColor: Long,
        useDarkIcons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    ) {
        insetsHelper?.impl?.setLightNavigationBars(useDarkIcons)
        // Contrast enforcement exists only from Android Q; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforceContrast
        }
        window?.apply {
            // Same fallback as the status bar: a null impl counts as not light, so the transform
            // applies.
            val targetColor = if (useDarkIcons && insetsHelper?.impl?.isLightNavigationBars() != true) {
                transformColorForLightContent(ColorValue(barColor)).value.toArgb()
            } else {
                barColor.toArgb()
            }
            navigationBarColor = targetColor
        }
    }
}
