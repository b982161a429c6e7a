/*
 * Constraint block that links two anchors of the scope: one directly to startRef, the other to a
 * member of endRef.
 */
package app.emo.compose

import k2.a0_2
import k2.d_2
import k2.e_2
import k2.f0_2
import k2.g_2
import k2.*

class ConstrainToAnchorLambda(
    private val startRef: g_2.b_2,
    private val endRef: e_2
) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        f0_2.a_2.a(scope.d, startRef, 0f, 0f, 6, null)
        a0_2.a_2.a(scope.e, endRef.c, 0f, 0f, 6, null)
    }
}
