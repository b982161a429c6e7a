/*
 * Nests three composables: the dialog content wraps the section content in a RoundedContainer, and
 * the section passes the empty-state RechargeScaffold to applySystemBarsStyle.
 */
package app.income

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object IncomeComposables {

    val emptyStateContent: @Composable () -> Unit = {
        RechargeScaffold()
    }

    val incomeSectionContent: @Composable () -> Unit = {
        applySystemBarsStyle(emptyStateContent)
    }

    val incomeDialogContent: @Composable () -> Unit = {
        RoundedContainer(content = incomeSectionContent)
    }

}
