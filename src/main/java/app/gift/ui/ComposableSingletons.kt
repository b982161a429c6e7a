/*
 * Nests three slot lambdas. floatingSlot wraps this object's own bottomBarSlot in
 * RoundedContainer. That slot applies system bar styling around topBarSlot, which draws a
 * full-width GiftPanel. Invoking floatingSlot renders all three layers.
 */
package app.gift.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object ComposableSingletons {

    val floatingSlot: @Composable () -> Unit = {
        RoundedContainer { bottomBarSlot() }
    }

    val bottomBarSlot: @Composable () -> Unit = {
        applySystemBarsStyle { topBarSlot() }
    }

    val topBarSlot: @Composable () -> Unit = {
        GiftPanel(Modifier.fillMaxWidth())
    }

}
