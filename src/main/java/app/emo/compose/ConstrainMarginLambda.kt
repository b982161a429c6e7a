/*
 * Constraint block that links one anchor of the scope to a reference, then centers the item
 * vertically on ref.
 */
package app.emo.compose

import k2.d_2
import k2.e_2
import k2.f0_2
import k2.w_2
import k2.z_2
import k2.*

class ConstrainMarginLambda(private val ref: e_2) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        f0_2.a_2.a(scope.f, scope.c.d, 0f, 0f, 6, null)
        scope.centerVerticallyTo(ref)
        // Fixed size of 15 for both dimensions.
        scope.j(z_2(w_2(15f)))
        scope.h(z_2(w_2(15f)))
    }
}
