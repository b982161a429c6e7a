/*
 * Stateless singleton usable as a (d_2) -> Unit block; it passes members e and f, with c.c and
 * c.d, to two helper calls using zero offsets.
 */
package app.commonbase.usecase

import k2.a0_2
import k2.d_2
import k2.f0_2
import k2.*

object ConstrainBottomAlignment : (d_2) -> Unit {
    override fun invoke(constraints: d_2) {
        a0_2.a_2.a(constraints.e, constraints.c.c, 0.0f, 0.0f, 6, null)
        f0_2.a_2.a(constraints.f, constraints.c.d, 0.0f, 0.0f, 6, null)
    }
}
