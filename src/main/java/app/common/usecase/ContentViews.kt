/*
 * Nests composable lambdas so that ConfirmContent wraps ActionContent in RoundedContainer, and
 * ActionContent passes HeaderContent (SettingsScaffold) to applySystemBarsStyle.
 */
package app.common.usecase

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object ContentViews {

    @JvmField
    val HeaderContent: @Composable () -> Unit = {
        SettingsScaffold()
    }

    @JvmField
    val ActionContent: @Composable () -> Unit = {
        applySystemBarsStyle(HeaderContent)
    }

    @JvmField
    val ConfirmContent: @Composable () -> Unit = {
        RoundedContainer(content = ActionContent)
    }

}
