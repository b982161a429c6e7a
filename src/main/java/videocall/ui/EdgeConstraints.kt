/*
 * Sizes a layout to the parent's width minus 32dp margins on each side and to its content's
 * height, and places it 100dp below the parent's top.
 */
package videocall.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object EdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(two: ConstrainScope) {
        two.width = Dimension.fillToConstraints
        two.height = Dimension.wrapContent
        two.start.linkTo(two.parent.start, 32.dp)
        two.end.linkTo(two.parent.end, 32.dp)
        two.top.linkTo(two.parent.top, 100.dp)
    }
}
