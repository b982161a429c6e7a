/*
 * Computes an offset whose x is the stored width times 0.07226, rounded, with y at zero. For a
 * width of 1000, x is 72.26, which rounds to 72.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class OffsetModifier(private val offsetState: MutableState<IntSize>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return with(density) {
            IntOffset.Zero.copy(
                x = (offsetState.value.width * 0.07226f).roundToInt()
            )
        }
    }
}
