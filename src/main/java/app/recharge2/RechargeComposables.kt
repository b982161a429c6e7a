/*
 * Nests the recharge page from the outside in. scaffoldContent draws a RoundedContainer, its
 * content hands bodyContent to applySystemBarsStyle, and the body draws WalletTopBar.
 */
package app.recharge2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object RechargeComposables {

    @Composable
    private fun PageScaffold() {
        RoundedContainer(
            content = overlayContent,
        )
    }

    /**
     * These lambdas read the fields declared below them only when they are composed, which happens
     * after the object is initialized.
     */
    val scaffoldContent: @Composable () -> Unit = { PageScaffold() }

    @Composable
    private fun PageOverlay() {
        applySystemBarsStyle(bodyContent)
    }

    val overlayContent: @Composable () -> Unit = { PageOverlay() }

    @Composable
    private fun PageBody() {
        WalletTopBar()
    }

    val bodyContent: @Composable () -> Unit = { PageBody() }
}
