/*
 * Nested screen lambdas: RoundedContainer wraps applySystemBarsStyle, which wraps
 * MediaSelectorScreen. Each lambda reads the next property only when invoked, so declaration order
 * is harmless.
 */
package app.common.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object ScreenComposables {

    val scaffoldComposable: @Composable () -> Unit = {
        applySystemBarsStyle(helpTitleComposable)
    }

    val snackbarComposable: @Composable () -> Unit = {
        RoundedContainer(content = scaffoldComposable)
    }

    val helpTitleComposable: @Composable () -> Unit = {
        MediaSelectorScreen()
    }

}
