/*
 * Pins an element's start, end and top to the parent's edges with no margin, leaving its bottom
 * unconstrained.
 */
package app.recharge

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
