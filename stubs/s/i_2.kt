// Stands in for the obfuscated androidx.compose.foundation BorderKt (s.i_2: a = border of a width, colour and shape).
package s

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object i_2 {
    /** border(width dp, color, shape) of a packed colour. */
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
