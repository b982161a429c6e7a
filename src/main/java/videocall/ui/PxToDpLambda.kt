/*
 * Maps a size to the offset (0, height); for example, a 100 by 40 size yields (0, 40).
 */
package videocall.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object PxToDpLambda : (IntSize) -> IntOffset {
    override fun invoke(p1: IntSize): IntOffset = IntOffset(0, p1.height)
}
