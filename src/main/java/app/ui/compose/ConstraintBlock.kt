/*
 * Builds a reusable constraint lambda from one layout reference: it links an anchor to the
 * reference's matching anchor with 6dp margins on both sides, calls b with the reference, then
 * hands off to applyConstraintSet.
 */
package app.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.constraint.applyConstraintSet
import k2.x_2
import k2.z_2
import k2.*

class ConstraintBlock(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.d.linkTo(reference.d, 6.dp, 6.dp)
        constrainScope.b(reference)
        applyConstraintSet(
            constrainScope,
            z_2(x_2.b),
            x_2.b
        )
    }
}
