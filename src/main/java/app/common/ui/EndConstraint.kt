/*
 * Constraint block that pins a view 12dp from the parent's end and centers it vertically on
 * another reference, wrapping its size. Each instance holds one anchor reference, so a different
 * anchor needs a new instance.
 */
package app.common.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndConstraint(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, 12.dp)
        with(constrainAs) { centerVerticallyTo(ref) }
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
