// Stand-in for the obfuscated Compose Material colour builders (ColorsKt).
package e0

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object r_2 {

    fun e(
        primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color,
        background: Color, surface: Color, error: Color, onPrimary: Color, onSecondary: Color,
        onBackground: Color, onSurface: Color, onError: Color,
    ): Colors = lightColors(
        primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
        onPrimary, onSecondary, onBackground, onSurface, onError,
    )

    fun c(
        primary: Color, primaryVariant: Color, secondary: Color, background: Color,
        surface: Color, error: Color, onPrimary: Color,
    ): Colors = darkColors(
        primary = primary, primaryVariant = primaryVariant, secondary = secondary,
        background = background, surface = surface, error = error, onPrimary = onPrimary,
    )

}
