/*
 * After a 400ms wait, adds a horizontal correction to the shared offset unless the notice is
 * hidden. Because it adds rather than assigns, each run shifts the offset again.
 */
package videocall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

internal class GiftOffsetEffect(
    private val hidden: MutableState<Boolean>,
    private val offsetX: MutableState<Int>,
    private val paddingState: MutableState<Offset>,
    private val giftSizeState: MutableState<IntSize>,
    private val containerSizeState: MutableState<IntSize>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(100 * 4)

        if (hidden.value) return

        // If half the gift's width plus padding x exceeds half the container's width, it adds
        // container width minus gift width minus padding x; otherwise it adds minus padding x. For
        // example, with a container of 400, a gift of 300 and padding 20, 170 > 200 is false, so
        // it adds -20.
        offsetX.value += paddingState.value.x.let { value ->
            val fold1 = giftSizeState.value.width.div(2f) + value
            val left = containerSizeState.value.width.div(2f) < fold1
            if (left)
                containerSizeState.value.width - giftSizeState.value.width - paddingState.value.x
            else
                -paddingState.value.x
        }.roundToInt()
    }
}
