package app.dialog.ui

import e0.s1_2
import f1.c_2
import g0.g_2
import g0.s
import g0.z
import r0.a_2
import r0.b
import r0.h_2

/** The app bar's back icon: the icon [iconRes] tinted [iconColor] (a packed Color). */
class BackIcon(val iconRes: Int, val dirty: Int, val iconColor: Long) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        val composer = p1
        if ((p2 and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            s1_2.a(c_2.V(this.iconRes, composer), null, h_2.a_2.b, this.iconColor, composer, 8, 0)
        }
    }
}
