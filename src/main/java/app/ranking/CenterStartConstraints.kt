/*
 * Positions an item to the left of the reference, ending 14dp before the reference's start and
 * bounded by the parent's start.
 */
package app.ranking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterStartConstraints(
    private val constraintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(self: ConstrainScope) {
        self.end.linkTo(constraintRef.start, 14.dp)
        self.start.linkTo(self.parent.start, 0.dp)
        // The negative margin asks for the top to sit 25dp above the reference's bottom,
        // overlapping the reference.
        self.top.linkTo(constraintRef.bottom, (-25).dp)
    }
}
