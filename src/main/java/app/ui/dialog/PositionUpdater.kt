/*
 * Stores each reported size in the held state, which is the kind of state OffsetModifier reads its
 * width from.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class PositionUpdater(private val positionState: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(offset: IntSize) {
        positionState.value = offset
    }
}
