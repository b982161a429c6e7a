/*
 * Holds one composable that renders the delete string resource as text. Its style is built from a
 * body1 style and a primary colour, both read through composer.F.
 */
package app.video

import com.hh.emo.R
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.*
import g0.g_2
import s1.a
import s1.x_2

object DeleteDialogHolder {

    var deleteComposable: n0.b_2 = e.a_2.R(
        -985534705,
        false,
    ) { composer: g_2, changed: Int ->

        if ((changed and 11 xor 2) == 0 && composer.s()) {
            // This branch runs when (changed and 11) is exactly 2 and composer.s() is true; for
            // example changed = 6 gives 6 and 11 = 2, and no text is built.
            composer.z()
        } else {
            val text = r6.b_2.V(R.string.res_str_delete, composer)
            val textStyle = x_2.a(
                (composer.F(z6_2.a_5) as y6_2).body1,
                (composer.F(e0.r_2.a_5) as e0.q_2).primary.value.toLong(),
                hd.t_2.p(15),
                null,
                null,
                0L,
                null,
                null,
                0L,
                262140
            )
            v6_2.c(
                text, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                textStyle, composer, 0, 0, 32254
            )
        }

    } as n0.b_2

}
