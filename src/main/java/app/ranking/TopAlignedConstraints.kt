/*
 * A stateless shared constraint set that centers an item horizontally in the parent and puts its
 * top 30dp below the parent's top.
 */
package app.ranking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopAlignedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(self: ConstrainScope) {
        self.start.linkTo(self.parent.start)
        self.end.linkTo(self.parent.end)
        self.top.linkTo(self.parent.top, margin = 30.dp)
    }
}
