/*
 * Draws one trailing action for AppBar: iconRes goes through c_2.V to s1_2.a with a 24f-based
 * modifier. The call is skipped when (p2 and 0xb) xor 2 is zero and composer.s() is true.
 */
package app.dialog.ui

import e0.s1_2
import f1.c_2
import g0.*
import g0.g_2
import r0.*
import r0.h_2
import v.o1_2

class TopBarTitle(val iconRes: Int?, val position: Int) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        val composer = p1
        if ((p2 and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            val modifier = o1_2.n(h_2.a_2.b, 24f)
            s1_2.a(c_2.V(this.iconRes, composer), null, modifier, 0L, composer, 440, 8)
        }
    }
}
