/*
 * Maps a size to an offset with zero x and the full height as y; for example, a 30 by 50 size
 * yields (0, 50).
 */
package videocall.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object SizeToDpLambda : (IntSize) -> IntOffset {
    override fun invoke(p1: IntSize): IntOffset = IntOffset(0, p1.height)
}
