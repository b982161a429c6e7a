/*
 * Builds a modifier from the list entry at tabIndex, with two 12f calls and a 3f argument, gives
 * it AppColors.indicatorColor, and emits v.i_2.a with it.
 */
package app.chat2

import g0.*
import r0.*

import e0.v5_2
import e0.w5_2
import g0.g_2
import app.colors.AppColors
import user.invite.ModifierExt
import v.o1_2

class TabIndicatorLambda constructor(private val tabIndex: Int) :
    Function3<List<v5_2>, g_2, Int, Unit> {
    override fun invoke(p1: List<v5_2>, p2: g_2, p3: Int) {
        val size = 12f
        // p1[tabIndex] throws IndexOutOfBoundsException if the list has fewer than tabIndex + 1
        // entries.
        val modifier = e.b_2.j(
            ModifierExt.clipShape(o1_2.j(o1_2.m(o1_2.q(w5_2.a.c(p1[tabIndex]), size), size), 3f)),
            AppColors.indicatorColor
        )
        v.i_2.a(modifier, p2, 0)
    }
}
