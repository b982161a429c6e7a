// Stand-in for the obfuscated Compose Color companion constants.
package w0

import androidx.compose.ui.graphics.Color

object t_2 {
    val c: Color = Color.Black
    val d: Color = Color.White
    /** Read as the colour of the disabled ripple (theme.RippleDefaults). */
    val h: Color = Color.Transparent

    /** Color.Transparent, packed as the raw code passes colours. */
    val g: Long = Color.Transparent.value.toLong()
}
