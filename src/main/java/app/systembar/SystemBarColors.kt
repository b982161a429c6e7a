/*
 * Supplies a transform that darkens any bar color by compositing the scrim over it.
 */
package app.systembar

import colors.colorOf
import colors.compositeOver
import graphics.ColorValue
import palette.ColorPalette

object SystemBarColors {
    // Black at 30% alpha
    val scrimColor = colorOf(0f, 0f, 0f, 0.3f, ColorPalette.standard)

    val lightTransform: (ColorValue) -> ColorValue = { color ->
        ColorValue(scrimColor.compositeOver(color.value))
    }
}
