/*
 * Emits exactly two tabs, labelled res_str_new_user and res_str_recharge_user. Each tab passes
 * selection as true when its index equals selectedIndex, and gets a LaunchScrollAction that
 * scrolls listState to the position equal to its own index.
 */
package app.chat2

import g0.*
import r0.*

import androidx.annotation.StringRes
import com.hh.emo.R
import e0.u5_2
import g0.g_2
import kotlinx.coroutines.CoroutineScope

class TabRowLambda constructor(
    private val selectedIndex: Int,
    private val scope: CoroutineScope,
    private val listState: fa.h_2
) : Function2<g_2, Int, Unit> {
    override fun invoke(p1: g_2, p2: Int) {
        if ((p2 and 0xb xor 2) == 0 && p1.s()) {
            p1.z()
        } else {
            // The loop bound is 2, so the else branch below is never reached; adding a tab means
            // raising the bound and adding a string case together.
            for (index in 0 until 2) {
                @StringRes val strID = when (index) {
                    0 -> R.string.res_str_new_user
                    1 -> R.string.res_str_recharge_user
                    else -> com.xiaojinzi.support.ktx.n_2.f()
                }
                // Example: with selectedIndex = 1, tab 0 passes false and tab 1 passes true, both
                // to u5_2.a and to its TabTextLambda, so the label colour follows the selection.
                u5_2.a(
                    selectedIndex == index,
                    LaunchScrollAction(scope, listState, index),
                    null,
                    false,
                    null,
                    0L,
                    0L,
                    e.a_2.Q(
                        p1, -819902036,
                        TabTextLambda(
                            labelRes = strID,
                            selected = selectedIndex == index
                        )
                    ),
                    p1,
                    12582912, 124,
                )
            }
        }
    }
}
