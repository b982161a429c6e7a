/*
 * Holds composable lambdas nested outward: GiftListPage, then system-bar styling around it, then a
 * RoundedContainer wrapping that styled page.
 */
package gift.ui

import androidx.compose.runtime.Composable

import app.theme.RoundedContainer

import app.dialog.ui.applySystemBarsStyle

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        GiftListPage()
    }
    /**
     * Applies the system-bar style around GiftListPage.
     */
    val lambda2: @Composable () -> Unit = {
        applySystemBarsStyle(lambda1)
    }
    val lambda3: @Composable () -> Unit = {
        RoundedContainer(content = lambda2)
    }
}
