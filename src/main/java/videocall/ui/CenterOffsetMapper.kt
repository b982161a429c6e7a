/*
 * Maps a measured size to an offset one full width to the left with no vertical shift; for
 * example, width 200 gives (-200, 0).
 */
package videocall.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object CenterOffsetMapper : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        return IntOffset(
            x = -size.width,
            y = 0,
        )
    }
}
