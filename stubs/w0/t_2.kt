// Stand-in for the obfuscated Compose Color companion constants.
package w0

import androidx.compose.ui.graphics.Color

object t_2 {
    val c: Color = Color.Black
    val d: Color = Color.White
    /** Read as the colour of the disabled ripple (theme.RippleDefaults). */
    val h: Color = Color.Transparent
    /** Color.Transparent, packed as the raw code passes colours (the "My" page's title bar boxes it). */
    val g: Long = Color.Transparent.value.toLong()

    /** The companion's colour getters, as a raw body reads them (c = white). */
    val b: Getters get() = Getters

    object Getters {
        fun c(): Long = Color.White.value.toLong()
    }

    /** The Color of a packed value (Color.value), as the raw code boxes a colour. */
    operator fun invoke(packed: Long): Color = Color(packed.toULong())

    /** color.copy(alpha), as the user detail card tints its gender and age pill. */
    fun c(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
