/*
 * Nests three composable lambdas: footerContent puts contentComposable in a RoundedContainer, and
 * contentComposable passes headerContent, a PageSnackbarHost, to applySystemBarsStyle.
 */
package app.commonbase

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

val headerContent: @Composable () -> Unit = {
    PageSnackbarHost()
}

val contentComposable: @Composable () -> Unit = {
    applySystemBarsStyle(headerContent)
}

val footerContent: @Composable () -> Unit = {
    RoundedContainer(content = contentComposable)
}
