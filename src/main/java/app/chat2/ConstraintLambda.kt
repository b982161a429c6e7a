/*
 * Passes four pairs, each a p1 field and a p1.c anchor, through the f0_2 and a0_2 helpers with
 * zero margin, then gives k2.s_2.b, wrapped in z_2, to both j and h.
 */
package app.chat2

import k2.*

@Suppress("KotlinUnnecessaryLambda")
object ConstraintLambda : Function1<k2.d_2, Unit> {
    override fun invoke(p1: k2.d_2) {
        val margin = 0f
        k2.f0_2.a_2.a(p1.d, p1.c.b, margin, 0.0f, 4, null)
        k2.a0_2.a_2.a(p1.e, p1.c.c, margin, 0.0f, 4, null)
        k2.f0_2.a_2.a(p1.f, p1.c.d, margin, 0.0f, 4, null)
        k2.a0_2.a_2.a(p1.g, p1.c.e, margin, 0.0f, 4, null)
        val dimension = k2.s_2.b
        p1.j(k2.z_2(dimension))
        p1.h(k2.z_2(dimension))
    }
}
