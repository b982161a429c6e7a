package videocall.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Maps a size to an offset shifted left by its width
 */
object OffsetMapper : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        // Example: width 120 gives IntOffset(-120, 0), one full width left of the origin.
        return IntOffset(-size.width, 0)
    }
}
