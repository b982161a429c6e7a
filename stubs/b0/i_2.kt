// Stands in for the obfuscated androidx.compose.foundation.shape RoundedCornerShapeKt (b0.i_2).
package b0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object i_2 {
    /** RoundedCornerShape of [corner] dp. */
    fun b(corner: Number): RoundedCornerShape = RoundedCornerShape(corner.toFloat().dp)

    /** CircleShape. */
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
