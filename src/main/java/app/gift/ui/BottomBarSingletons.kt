/*
 * Provides one composable lambda that draws CommonContentView, with a modifier built from
 * receiver-scope helpers.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import r0.*
import r0.h_2
import v.o1_2
import v.s_2

object BottomBarSingletons {

    val bottomBarSlot: @Composable s_2.() -> Unit = {
        CommonContentView(
            modifier = o1_2.t(o1_2.h(h_2.a_2.b, 1.0f), null, 3),
        )
    }

}
