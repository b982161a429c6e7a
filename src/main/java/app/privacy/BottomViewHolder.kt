/*
 * Keeps bottomView, built by e.a_2.R from BottomViewLambda; the lambda casts its three arguments
 * and either calls composer.z() or draws PrivacyScreen.ShowScreen.
 */
package app.privacy

import g0.*
import v.s_2
import zp.l_2

object BottomViewHolder {

    object BottomViewLambda : l_2(
        3
    ),
        yp.q_2<Any?, Any?, Any?, Any?> {
        override fun z(
            arg1: Any?,
            arg2: Any?,
            arg3: Any?
        ): Any? {
            val scope = arg1 as s_2
            val composer = arg2 as g0.g_2
            val changed = (arg3 as Number).toInt()
            zp.k_2.f(scope, "\$this\$BottomView")
            // Example: a changed value of 0x10 masks and xors to 0, so composer.s() decides; 0x11
            // leaves 1 and always draws.
            if (((changed and 0x51) xor 0x10) == 0 && composer.s()) {
                composer.z()
            } else {
                PrivacyScreen.ShowScreen(composer, 0)
            }
            return mp.n_2.a
        }
    }

    var bottomView: n0.b_2 = e.a_2.R(-985541950, false, BottomViewLambda) as n0.b_2
}
