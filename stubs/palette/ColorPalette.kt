// Compose's colour spaces under the name palette.ColorPalette (standard = sRGB).
package palette

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object ColorPalette {
    val standard: ColorSpace = ColorSpaces.Srgb
}
