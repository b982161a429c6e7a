/*
 * Handles drag gestures and writes the results into Compose states that the caller owns and
 * shares. hoverState is true from the start of a drag until it ends or is cancelled. Each drag
 * event adds to offsetX and dragCount, used as the horizontal and vertical offsets. Both moves are
 * clamped using dragPosition and the gap between contentSize and boundsSize, which are only read
 * here.
 */
package videocall.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Drag gesture collector for the hover modifier; keeps the dragged box inside its bounds.
 */
class HoverDragCollector(
    private val hoverState: MutableState<Boolean>,
    private val offsetX: MutableState<Int>,
    private val dragPosition: MutableState<Offset>,
    private val contentSize: MutableState<IntSize>,
    private val boundsSize: MutableState<IntSize>,
    private val dragCount: MutableState<Int>
) {
    /**
     * Suspends while the scope's pointer input is active, handling one drag after another.
     */
    suspend fun collect(scope: PointerInputScope) {
        // Each event is consumed, and its delta is clamped per axis to [-pos, content - bounds -
        // pos]. Example: width 1080, bounds 300, dragPosition.x 100 gives [-100, 680], so a 900px
        // move adds 680 to offsetX.
        scope.detectDragGestures(
            onDragStart = {
                hoverState.value = true
            },
            onDragEnd = {
                hoverState.value = false
            },
            onDragCancel = {
                hoverState.value = false
            },
            onDrag = { change, dragAmount ->
                change.consume()

                val currentX = offsetX.value
                val maxRight = contentSize.value.width - boundsSize.value.width
                val minLeft = -dragPosition.value.x
                val clampedX = dragAmount.x.coerceIn(minLeft, maxRight - dragPosition.value.x)
                offsetX.value = clampedX.roundToInt() + currentX

                val currentY = dragCount.value
                val maxBottom = contentSize.value.height - boundsSize.value.height
                val minTop = -dragPosition.value.y
                val clampedY = dragAmount.y.coerceIn(minTop, maxBottom - dragPosition.value.y)
                dragCount.value = clampedY.roundToInt() + currentY
            }
        )
    }
}
