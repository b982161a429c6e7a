/*
 * Hands each received q1.b0_2, together with owner, to e0_2.a.
 */
package app.recharge

import k2.e0_2

class SemanticsSetter(
    val owner: k2.c0_2,
) : Function1<q1.b0_2, Unit> {

    override fun invoke(receiver: q1.b0_2) {
        e0_2.a(receiver, owner)
    }
}
