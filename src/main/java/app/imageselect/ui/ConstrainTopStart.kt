/*
 * Object callback with no state: passes two pairs of fields from its d_2 argument, each with a
 * zero margin, to a0_2.a_2.a and f0_2.a_2.a.
 */
package app.imageselect.ui

import k2.a0_2
import k2.d_2
import k2.*
import k2.f0_2

object ConstrainTopStart : (d_2) -> Unit {
    override fun invoke(constrainAs: d_2) {
        val margin = 0f
        a0_2.a_2.a(constrainAs.e, constrainAs.c.c, margin, 0f, 4, null)
        f0_2.a_2.a(constrainAs.f, constrainAs.c.d, margin, 0f, 4, null)
    }
}
