// Compose's colour functions under the names that the app's system-bar colours use (colors.*):
// colours as Compose Colors or as their packed values.
package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

/** The colour of the given components in [colorSpace]. */
fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Color =
    Color(red, green, blue, alpha, colorSpace)

/** This colour drawn over [background] (a packed colour); the result packed. */
fun Color.compositeOver(background: Long): Long =
    compositeOver(Color(background.toULong())).value.toLong()

/** A packed colour as an ARGB int. */
fun Long.toArgb(): Int = Color(this.toULong()).toArgb()
