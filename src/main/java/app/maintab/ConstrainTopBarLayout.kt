/*
 * Stretches an element across the parent's full height and from the parent's start to the start of
 * a given reference.
 */
package app.maintab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTopBarLayout(val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(ref.start, margin = 0.dp)
            // The width tracks the gap between the parent's start and the reference, so the
            // element grows or shrinks as that reference moves, with no margins on any side.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
