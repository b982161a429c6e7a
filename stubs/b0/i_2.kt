// Stands in for the obfuscated androidx.compose.foundation.shape RoundedCornerShapeKt (b0.i_2).
package b0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object i_2 {
    /** RoundedCornerShape of [corner] dp. */
    fun b(corner: Number): RoundedCornerShape = RoundedCornerShape(corner.toFloat().dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd dp; bottomStart 0); bit 4 of [mask] leaves bottomEnd 0. */
    fun d(topStart: Float, topEnd: Float, bottomEnd: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, if (mask and 4 != 0) 0.dp else bottomEnd.dp, 0.dp)
    /** CircleShape. */
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
