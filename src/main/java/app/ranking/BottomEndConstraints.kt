/*
 * Positions an item to the right of the reference, with its start 14dp after the reference's end
 * and its end bounded by the parent's end.
 */
package app.ranking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEndConstraints(
    private val constraintRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(self: ConstrainScope) {
        self.start.linkTo(constraintRef.end, 14.dp)
        self.end.linkTo(self.parent.end, 0.dp)
        // The negative margin asks for the top to sit 10dp above the reference's bottom, so the
        // two overlap.
        self.top.linkTo(constraintRef.bottom, (-10).dp)
    }
}
