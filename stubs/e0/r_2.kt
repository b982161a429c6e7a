// Stand-in for the obfuscated Compose Material colour builders (ColorsKt).
package e0

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object r_2 {

    /** LocalColors (internal to the library, read once through its compiled getter). */
    @Suppress("UNCHECKED_CAST")
    val a_5: ProvidableCompositionLocal<Colors> by lazy {
        Class.forName("androidx.compose.material.ColorsKt").getMethod("getLocalColors").invoke(null)
            as ProvidableCompositionLocal<Colors>
    }

    /** colors.primarySurface as the packed colour value. */
    fun d(colors: Colors): Long = colors.primarySurface.value.toLong()

    /** contentColorFor(background): the theme's matching content colour, else LocalContentColor. */
    @OptIn(InternalComposeApi::class)
    fun b(background: Long, composer: Composer): Long =
        composer.consume(a_5).contentColorFor(Color(background.toULong()))
            .takeOrElse { composer.consume(LocalContentColor) }.value.toLong()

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

    /** lightColors with the first nine colours given; onBackground, onSurface and onError keep their defaults. */
    fun f(
        primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color,
        background: Color, surface: Color, error: Color, onPrimary: Color, onSecondary: Color,
    ): Colors = lightColors(
        primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
        onPrimary, onSecondary,
    )

}

/** Colors.primary, as the raw recharge tile reads it. */
fun Colors.h(): Color = primary
