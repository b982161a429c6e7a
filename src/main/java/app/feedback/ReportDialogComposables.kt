/*
 * Holds two composable lambdas for the report dialog. The title draws res_str_desc7 in the body2
 * style tinted AppColors.descriptionTextColor, and the bottom area hands off to
 * ReportBottomContent.
 */
package app.feedback

import g0.*
import r0.*
import s1.a
import app.colors.AppColors
import com.hh.emo.R
import e0.v6_2
import e0.y6_2
import e0.z6_2
import s1.x_2

object ReportDialogComposables {

    // Skips the text when the changed flags allow it and the composer is skipping.
    @JvmField
    var titleComposable: n0.b_2 = e.a_2.R(
        -985535999,
        false,
        { composer: g0.g_2, changed: Int ->
            if ((changed and 0xb xor 2) == 0 && composer.s()) {
                // Reached only when (changed and 0xb) equals 2: changed 2 gives 2 xor 2 = 0, but
                // changed 3 gives 1 and draws.
                composer.z()
            } else {
                val text = r6.b_2.V(R.string.res_str_desc7, composer)
                v6_2.c(text, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(5), 0L, 0, false, 0, null, x_2.a((composer.F(z6_2.a_5) as y6_2).body2, AppColors.descriptionTextColor, 0L, null, null, 0L, null, null, 0L, 262142), composer, 0, 0, 32254)
            }
        }
    ) as n0.b_2


    @JvmField
    var bottomComposable: n0.b_2 = e.a_2.R(
        -985541639,
        false,
        { columnScope: v.s_2, composer: g0.g_2, changed: Int ->
            if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
                // Reached only when (changed and 0x51) equals 0x10. For example, 0x11 gives 1 and
                // draws.
                composer.z()
            } else {
                // columnScope goes unused, and the content gets changed 0.
                ReportBottomContent(composer, 0)
            }
        }
    ) as n0.b_2

}
