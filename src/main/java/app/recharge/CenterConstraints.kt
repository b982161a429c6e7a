/*
 * Pins an element to its parent's bottom, start and end with zero margins, which centres it
 * horizontally along the bottom edge.
 */
package app.recharge

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object CenterConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin = 0.dp)
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
    }
}
