/*
 * Emits a tab label from the labelRes string, with body1 as the base style, size value 17 and a
 * colour chosen by selected.
 */
package app.chat2
import s1.a

import g0.*
import r0.*

import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.g_2
import app.colors.AppColors
import v.s_2

class TabTextLambda constructor(
    private val labelRes: Int,
    private val selected: Boolean
) : Function3<s_2, g_2, Int, Unit> {
    override fun invoke(p1: s_2, p2: g_2, p3: Int) {
        // Mask example: p3 = 0x10 gives (0x10 and 0x51) xor 0x10 = 0, allowing the p2.z() path; p3
        // = 0x11 gives 1, and the text is emitted.
        if ((p3 and 0x51 xor 0x10) == 0 && p2.s()) {
            p2.z()
        } else {
            val modifierActual = e.a_2.p0(r0.h_2.a_2.b, 0.0f, 0.0f, 0.0f, 2f, 7)
            val text = r6.b_2.V(labelRes, p2)
            val baseStyle = (p2.F(z6_2.a_5) as y6_2).body1
            p2.e(253436696)
            // Selected tabs use the theme's primary colour, read through e0.r_2.a_5; unselected
            // tabs use AppColors.unselectedTabTextColor.
            val color = if (selected) (p2.F(e0.r_2.a_5) as e0.q_2).primary.value.toLong()
            else AppColors.unselectedTabTextColor
            p2.K()
            val currentTextStyle = s1.x_2.a(
                baseStyle, color, hd.t_2.p(17), null, null, 0L, null, null, 0L, 262140
            )
            v6_2.c(
                text,
                modifierActual,
                0L, 0L, null, null, null, 0L, null,
                d2.e_2(3),
                0L, 0, false, 0, null,
                currentTextStyle,
                p2,
                0, 0, 32252
            )
        }
    }
}
