/*
 * Constraint block that gives a view a fixed 24dp by 24dp size, 12dp from the parent's start,
 * centered vertically on the given reference. Sharing the vertical center keeps the view in line
 * with that reference even when their heights differ.
 */
package app.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MarginConstraint(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 12.dp)
        with(constrainAs) { centerVerticallyTo(ref) }
        constrainAs.width = Dimension.value(24.dp)
        constrainAs.height = Dimension.value(24.dp)
    }
}
