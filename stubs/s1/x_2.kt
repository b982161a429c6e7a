// Stands in for the obfuscated androidx.compose.ui.text.TextStyle (s1.x_2: the constructor, and a = copy).
package s1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import hd.textUnitOf

typealias x_2 = TextStyle

/**
 * TextStyle(color, fontSize, fontWeight) as the compiled default call passes it; a bit of [mask]
 * (1 color, 2 fontSize, 4 fontWeight) takes that property's default. The other arguments are defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun x_2(
    color: Long, fontSize: Any, fontWeight: FontWeight?, p4: Any?, p5: Any?, p6: Long, p7: Any?, p8: Any?, p9: Long, mask: Int,
): TextStyle = TextStyle.Default.copyOf(color, fontSize, fontWeight, mask)

/** [x_2] given the colour as a Color. */
fun x_2(
    color: Color, fontSize: Any, fontWeight: FontWeight?, p4: Any?, p5: Any?, p6: Long, p7: Any?, p8: Any?, p9: Long, mask: Int,
): TextStyle = x_2(color.value.toLong(), fontSize, fontWeight, p4, p5, p6, p7, p8, p9, mask)

/** style.copy(color, fontSize, fontWeight), with [mask] as in [x_2]. */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Any, fontWeight: FontWeight?,
    p4: Any?, p5: Long, p6: Any?, p7: Any?, p8: Long, mask: Int,
): TextStyle = style.copyOf(color, fontSize, fontWeight, mask)

/** [a] given the colour as a Color. */
fun TextStyle.Companion.a(
    style: TextStyle, color: Color, fontSize: Any, fontWeight: FontWeight?,
    p4: Any?, p5: Long, p6: Any?, p7: Any?, p8: Long, mask: Int,
): TextStyle = a(style, color.value.toLong(), fontSize, fontWeight, p4, p5, p6, p7, p8, mask)

private fun TextStyle.copyOf(color: Long, fontSize: Any, fontWeight: FontWeight?, mask: Int): TextStyle = copy(
    color = if (mask and 1 != 0) this.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) this.fontSize else textUnitOf(fontSize),
    fontWeight = if (mask and 4 != 0) this.fontWeight else fontWeight,
)
