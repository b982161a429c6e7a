/*
 * Composable lambdas form a chain: the dialog wraps the preview in RoundedContainer, the preview
 * hands the content to applySystemBarsStyle, and the content shows CommonTopBar.
 */
package app.commonbase.usecase

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object RechargeComposables {

    val rechargeDialog: @Composable () -> Unit = {
        RoundedContainer {
            rechargePreview()
        }
    }
    val rechargePreview: @Composable () -> Unit = {
        applySystemBarsStyle(rechargeContent)
    }
    val rechargeContent: @Composable () -> Unit = {
        CommonTopBar()
    }

}
