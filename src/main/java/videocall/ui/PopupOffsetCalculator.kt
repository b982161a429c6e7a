/*
 * Computes a popup IntOffset from state. When getFlagValue() on isExpanded is true, x and y come
 * from the expanded states; otherwise they come from the collapsed states. The density argument is
 * unused.
 */
package videocall.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class PopupOffsetCalculator(
	private val isExpanded: MutableState<Boolean>,
	private val expandedX: MutableState<Int>,
	private val collapsedX: State<Int>,
	private val expandedY: MutableState<Int>,
	private val collapsedY: State<Int>
) : Function1<Density, IntOffset> {

	override fun invoke(density: Density): IntOffset {
		val x = if (isExpanded.getFlagValue()) expandedX.getCounterValue() else collapsedX.value
		// The flag is read again for y rather than reused from the x line, so each axis uses its
		// own read.
		val y = if (isExpanded.getFlagValue()) expandedY.getIndexValue() else collapsedY.value
		return IntOffset(x, y)
	}
}
