/*
 * Calls ho.m_2.a with the selected index, a modifier built from onSizeChange, a TabTitleLambda
 * indicator and the TagListContent tabs, all three reading the same selectedIndexState. The same
 * p2 flag check as in TagListContent, together with p1.s(), can skip all of this through p1.z().
 */
package app.ui.compose

import g0.v0_2
import g0.*
import r0.*
import k2.*

class UserDetailSectionContent(
    val onSizeChange: (h2.i_2) -> Unit,
    val selectedIndexState: v0_2<Int>
) : (g0.g_2, Int) -> Unit {
    override fun invoke(p1: g0.g_2, p2: Int) {
        if (((p2 and 0xb) xor 2) == 0 && p1.s()) {
            p1.z()
        } else {
            // onSizeChange goes in through e.a_2.j0 first, and e.a_2.p0 then adds 0f, 12f, 0f, 0f
            // and 13.
            val modifier = e.a_2.p0(e.a_2.j0(r0.h_2.a_2.b, onSizeChange), 0f, 12f, 0f, 0f, 13)
            val selectIndex = selectedTabIndex(selectedIndexState)
            val indicator = e.a_2.Q(p1, -819878771, TabTitleLambda(selectedIndexState))
            ho.m_2.a(
                selectIndex,
                modifier,
                w0.t_2.g,
                0L,
                0,
                indicator,
                UserDetailViewsSingletons.tabDivider,
                e.a_2.Q(p1, -819879342, TagListContent(selectedIndexState)),
                p1,
                14377344,
                8
            )
        }
    }
}
