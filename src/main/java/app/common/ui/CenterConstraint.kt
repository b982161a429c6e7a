/*
 * Constraint block that centers a reference horizontally in its parent and wraps its size; it
 * keeps no per-use state, so one shared object serves every caller.
 */
package app.common.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) { linkTo(start = parent.start, end = parent.end) }
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
