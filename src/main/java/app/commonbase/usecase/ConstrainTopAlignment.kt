/*
 * Stateless (d_2) -> Unit block that makes the same two calls as ConstrainBottomAlignment plus one
 * for d with c.b, then sets j from t_2.b and h to Dimension.wrapContent.
 */
package app.commonbase.usecase

import k2.a0_2
import k2.d_2
import k2.f0_2
import k2.*
import k2.t_2
import k2.x_2
import k2.z_2

object ConstrainTopAlignment : (d_2) -> Unit {
    override fun invoke(constraints: d_2) {
        f0_2.a_2.a(constraints.d, constraints.c.b, 0.0f, 0.0f, 6, null)
        a0_2.a_2.a(constraints.e, constraints.c.c, 0.0f, 0.0f, 6, null)
        f0_2.a_2.a(constraints.f, constraints.c.d, 0.0f, 0.0f, 6, null)
        constraints.j(z_2(t_2.b))
        constraints.h(z_2(androidx.constraintlayout.compose.Dimension.wrapContent))
    }
}
