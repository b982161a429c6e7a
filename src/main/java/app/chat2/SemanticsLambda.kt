/*
 * Forwards each received p1, together with the stored semanticsState, to k2.e0_2.a.
 */
package app.chat2

class SemanticsLambda constructor(private val semanticsState: k2.c0_2) : Function1<q1.b0_2, Unit> {
    override fun invoke(p1: q1.b0_2) {
        k2.e0_2.a(p1, semanticsState)
    }
}
