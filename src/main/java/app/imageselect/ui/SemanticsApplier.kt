/*
 * Passes each b0_2 it receives, together with the stored semanticsState, to e0_2.a.
 */
package app.imageselect.ui

import k2.c0_2
import k2.e0_2
import q1.b0_2

class SemanticsApplier(private val semanticsState: c0_2) :
    (b0_2) -> Unit {
    override fun invoke(s: b0_2) {
        e0_2.a(s, semanticsState)
    }
}
