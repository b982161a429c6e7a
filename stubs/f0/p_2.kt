// Stands in for the obfuscated androidx.compose.material.ripple.RippleTheme (f0.p_2: a() = defaultColor, b() = rippleAlpha).
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")
package f0

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Routes RippleTheme's defaultColor and rippleAlpha to the abstract a and b.
 */
interface p_2 : RippleTheme {
    @Composable
    fun a(): Color

    @Composable
    fun b(): RippleAlpha

    @Composable
    override fun defaultColor(): Color = a()

    @Composable
    override fun rippleAlpha(): RippleAlpha = b()
}
