// Stands in for the obfuscated androidx.compose.foundation.shape CornerBasedShape (b0.a_2: c = copy with defaults).
package b0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize

object a_2 {
    /**
     * shape.copy(topStart, topEnd, bottomEnd, bottomStart); a bit of [default] (1 topStart, 2 topEnd,
     * 4 bottomEnd, 8 bottomStart) keeps that corner of [shape].
     */
    @Suppress("UNUSED_PARAMETER")
    fun c(
        shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?,
        bottomStart: CornerSize?, default: Int, marker: Any?,
    ): CornerBasedShape = shape.copy(
        topStart = if (default and 1 != 0) shape.topStart else topStart!!,
        topEnd = if (default and 2 != 0) shape.topEnd else topEnd!!,
        bottomEnd = if (default and 4 != 0) shape.bottomEnd else bottomEnd!!,
        bottomStart = if (default and 8 != 0) shape.bottomStart else bottomStart!!,
    )
}
