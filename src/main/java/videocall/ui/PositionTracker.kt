/*
 * Records layout measurements into three states on each callback. positionState gets this layout's
 * size, and parentPositionState gets the parent layout's size. sizeState gets this layout's offset
 * within the parent.
 */
package videocall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal class PositionTracker(
	private val positionState: MutableState<IntSize>,
	private val parentPositionState: MutableState<IntSize>,
	private val sizeState: MutableState<Offset>
) : Function1<LayoutCoordinates, Unit> {

	override fun invoke(coordinates: LayoutCoordinates) {
		val estimatedParentPosition = coordinates.size
		positionState.value = estimatedParentPosition
		val rootCoordinates = coordinates.parentLayoutCoordinates
		// parentLayoutCoordinates is null for a root layout, so the parent size is then stored as
		// 0 by 0.
		val parentPosition = rootCoordinates?.size ?: IntSize(0, 0)
		parentPositionState.value = parentPosition
		// Position of this layout inside its parent, or zero without a parent
		val size = if (rootCoordinates != null) {
			rootCoordinates.localPositionOf(coordinates, Offset.Zero)
		} else {
			Offset.Zero
		}

		sizeState.value = size
	}
}
