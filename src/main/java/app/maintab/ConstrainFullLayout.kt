/*
 * Pins an element to the parent's end with no margin and centres it between top and bottom at its
 * content height.
 */
package app.maintab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainFullLayout : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            end.linkTo(parent.end, margin = 0.dp)
            // The width fills the available constraints, but only the end edge is linked
            // horizontally.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
