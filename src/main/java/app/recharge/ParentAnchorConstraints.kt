/*
 * A reusable ConstrainScope block that places an element 12 dp in from the parent's start and 15
 * dp below the bottom of the anchor it was built with.
 */
package app.recharge

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ParentAnchorConstraints(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {


    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 12.dp)
        scope.top.linkTo(anchor.bottom, 15.dp)
    }
}
