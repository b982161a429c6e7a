/*
 * Wraps a fixed c0_2 key as a one-argument function, forwarding each b0_2 with that key to e0_2.a.
 */
package app.emo.ui

import k2.c0_2
import k2.e0_2
import q1.b0_2

class SemanticsLambda(
    private val semanticsKey: c0_2
) : Function1<b0_2, Unit> {
    override fun invoke(p1: b0_2) {
        e0_2.a(p1, semanticsKey)
    }
}
