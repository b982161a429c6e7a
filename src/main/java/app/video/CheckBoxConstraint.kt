/*
 * Links two anchors of the scope to anchors of scope.c, each with a 5f margin.
 */
package app.video

import k2.a0_2
import k2.d_2
import k2.f0_2
import k2.*

object CheckBoxConstraint : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        val margin = 5f
        a0_2.a_2.a(scope.e, scope.c.c, margin, 0f, 4, null)
        f0_2.a_2.a(scope.f, scope.c.d, margin, 0f, 4, null)
    }
}
