package app.withdrawal2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Nesting order: a rounded container wraps system-bar styled content, which wraps the withdrawal
 * page.
 */
object WithdrawalComposables {

    val tipContent: @Composable (() -> Unit) = {
        RoundedContainer {
            withdrawalContent()
        }
    }

    val withdrawalContent: @Composable (() -> Unit) = {
        applySystemBarsStyle {
            recordsPlaceholder()
        }
    }

    val recordsPlaceholder: @Composable (() -> Unit) = {
        WithdrawalScreen()
    }

}
