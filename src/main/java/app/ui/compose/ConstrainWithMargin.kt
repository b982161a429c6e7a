/*
 * Constraint lambda: passes anchor.d with 8f for both margins, then gives the whole anchor to b.
 */
package app.ui.compose

import k2.d_2
import k2.e_2
import k2.*

class ConstrainWithMargin(private val anchor: e_2) : (d_2) -> Unit {
    override fun invoke(constrainScope: d_2) {
        val margin = 8f
        constrainScope.d.a(anchor.d, margin, margin)
        constrainScope.b(anchor)
    }
}
