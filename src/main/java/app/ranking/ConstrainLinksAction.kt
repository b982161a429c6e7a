/*
 * Each invocation makes two calls, each pairing a member of the scope with a member of reference.
 */
package app.ranking

import k2.a0_2
import k2.f0_2
import k2.*

class ConstrainLinksAction(private val reference: k2.e_2) : (k2.d_2) -> Unit {
    override fun invoke(constrainScope: k2.d_2) {
        f0_2.a_2.a(constrainScope.d, reference.b, 4f, 0f, 4, null)

        a0_2.a_2.a(constrainScope.g, reference.c, -8f, 0f, 4, null)
    }
}
