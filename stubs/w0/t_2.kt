// Stand-in for the obfuscated Compose Color companion constants.
package w0

import androidx.compose.ui.graphics.Color

object t_2 {
    /** The Color companion itself. */
    val b: Color.Companion = Color
    val c: Color = Color.Black
    val d: Color = Color.White
    /** Read as the colour of the disabled ripple (theme.RippleDefaults). */
    val h: Color = Color.Transparent
}
