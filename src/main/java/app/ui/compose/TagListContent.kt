/*
 * Emits one row per entry of userDetailTabList through the composer p1, each row holding a u5_2.a
 * tab whose selected flag follows indexState. Every item repeats the same sequence of p1 calls:
 * group keys, a layout node set up with measurePolicy, density, layoutDirection and
 * viewConfiguration, a remembered TabClickAction, the tab with TabTextContent, and the closing
 * be.j_2.e call.
 */
package app.ui.compose

import androidx.compose.ui.platform.h2_2
import com.xiaojinzi.support.bean.StringItemDto
import e0.u5_2
import g0.v0_2
import v.o1_2
import g0.*
import r0.*
import k2.*

class TagListContent(
    val indexState: v0_2<Int>
) : (g0.g_2, Int) -> Unit {
    override fun invoke(p1: g0.g_2, p2: Int) {
        // The mask keeps bits 0, 1 and 3 of p2. Only when they equal 2 (a p2 of 2 or 6, but not 3)
        // and p1.s() is true is the whole list skipped through p1.z().
        if (((p2 and 0xb) xor 2) == 0 && p1.s()) {
            p1.z()
        } else {
            userDetailTabList.forEachIndexed { index, item: StringItemDto ->
                val selected = index == selectedTabIndex(indexState)
                val verticalAlignment = r0.a_2.a_3.l
                p1.e(693286680)
                val modifier = r0.h_2.a_2.b
                val measurePolicy = v.h1_2.a(v.d_2.b, verticalAlignment, p1)
                p1.e(-1323940314)
                val density = p1.F(androidx.compose.ui.platform.s0_2.e_4) as h2.b_2
                val layoutDirection = p1.F(androidx.compose.ui.platform.s0_2.k_3) as h2.j_2
                val viewConfiguration = p1.F(androidx.compose.ui.platform.s0_2.o_2) as h2_2
                val nodeFactory = m1.a_2.a_3.b_4
                val skippableContent = k1.q_2.b(modifier)
                if (p1.u() !is g0.d_2) {
                    e.a_2.c0()
                }
                // Emit the row's layout node, reusing it when not inserting
                p1.r()
                if (p1.l()) {
                    p1.v(nodeFactory)
                } else {
                    p1.D()
                }
                p1.t()
                com.xiaojinzi.support.ktx.h0_2.o(p1, measurePolicy, m1.a_2.a_3.e_4)
                com.xiaojinzi.support.ktx.h0_2.o(p1, density, m1.a_2.a_3.d_4)
                com.xiaojinzi.support.ktx.h0_2.o(p1, layoutDirection, m1.a_2.a_3.f)
                val skippableUpdater = be.i_2.b(p1, viewConfiguration, m1.a_2.a_3.g, p1)
                skippableContent(skippableUpdater, p1, 0)
                com.xiaojinzi.component.impl.b_2.b(p1, 2058660585, -678309503, 1667790774)
                // This call runs for every index above 0, and the same call runs again after the
                // tab, so item 0 gets no 8f call and each later item gets two.
                if (index > 0) {
                    e.b_2.f(o1_2.q(modifier, 8f), p1, 0)
                }
                p1.K()
                // Remembered click handler, recreated when the state or the index changes
                p1.e(511388516)
                // `or` does not short-circuit, so both p1.N calls run on every pass, even when the
                // first one already reports a change.
                val changed = p1.N(indexState) or p1.N(index)
                var onClick = p1.f()
                // This also covers the first pass, when the slot still holds g0.g_2.a_2.b.
                if (changed || onClick === g0.g_2.a_2.b) {
                    onClick = TabClickAction(index, indexState)
                    p1.E(onClick)
                }
                p1.K()
                u5_2.a(
                    selected,
                    onClick as () -> Unit,
                    modifier,
                    false,
                    null,
                    0L,
                    0L,
                    e.a_2.Q(p1, -819879570, TabTextContent(item, selected)),
                    p1,
                    12582912,
                    120
                )
                if (index > 0) {
                    e.b_2.f(o1_2.q(modifier, 8f), p1, 0)
                }
                be.j_2.e(p1)
            }
        }
    }
}
