/*
 * Nests three composable lambdas, each wrapping the previous one: the billing scaffold, then
 * system bar styling, then a rounded container.
 */
package app.billing

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object DialogComposables {

    val plainContent: @Composable () -> Unit = {
        BillingScaffold()
    }

    /**
     * Reads plainContent when this lambda runs, not when this property is initialized.
     */
    val wrappedContent: @Composable () -> Unit = { applySystemBarsStyle(plainContent) }

    // The container's first parameter is left at its default.
    val dialogContent: @Composable () -> Unit = { RoundedContainer(content = wrappedContent) }

}
