/*
 * Emits the tab row through y5_2.a with selectedIndex and a weight-1 modifier. TabIndicatorLambda
 * and TabRowLambda are passed in as slots, each wrapped by e.a_2.Q with the composer and its own
 * fixed integer key.
 */
package app.chat2

import g0.*
import r0.*

import e0.y5_2
import g0.g_2
import kotlinx.coroutines.CoroutineScope
import v.o1_2
import v.w0_2

class TabRowContent constructor(
    private val selectedIndex: Int,
    private val scope: CoroutineScope,
    private val listState: fa.h_2
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        // Same mask check as the other content lambdas: p2 = 2 yields 0 and, if p1.s() is true,
        // allows the p1.z() path.
        if ((p2 and 0xb xor 2) == 0 && p1.s()) {
            p1.z()
        } else {
            val weight = 1.0f
            // With weight fixed at 1.0, this require never throws.
            require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
            // selectedIndex feeds both the row and the indicator, so a new index also moves the
            // indicator to p1[selectedIndex].
            y5_2.a(
                selectedIndex,
                o1_2.s(w0_2(weight, true)),
                w0.t_2.g,
                0L,
                e.a_2.Q(
                    p1, -819900488,
                    TabIndicatorLambda(
                        tabIndex = selectedIndex
                    )
                ),
                ChatPreviews.emptyContent,
                e.a_2.Q(
                    p1, -819901084,
                    TabRowLambda(
                        selectedIndex = selectedIndex,
                        scope = scope,
                        listState = listState
                    )
                ),
                p1,
                1794432, 8,
            )
        }
    }
}
