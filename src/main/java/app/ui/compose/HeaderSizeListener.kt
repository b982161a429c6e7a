/*
 * Writes h2.i_2.c of each received p1.a into heightState, replacing the previous value.
 */
package app.ui.compose

import g0.v0_2
import h2.a
import h2.c

class HeaderSizeListener(
    val heightState: v0_2<Int>
) : (h2.i_2) -> Unit {
    override fun invoke(p1: h2.i_2) {
        heightState.value = h2.i_2.c(p1.a)
    }
}
