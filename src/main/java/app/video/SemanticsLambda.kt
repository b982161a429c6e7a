/*
 * Passes the semantics receiver and the stored tag to e0_2.a.
 */
package app.video

import k2.c0_2
import k2.e0_2
import q1.b0_2

class SemanticsLambda(
    val tag: c0_2
) : (b0_2) -> Unit {
    override fun invoke(semantics: b0_2) {
        e0_2.a(semantics, tag)
    }
}
