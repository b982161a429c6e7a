/*
 * Nests composables in three layers. The preview content is passed to the system bars style call,
 * and that layer is in turn placed inside a rounded container.
 */
package app.maintab

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object MainUiComposables {
    val mainTabsComposable: @Composable () -> Unit = {
        CommonContentPreview()
    }

    val mainFabComposable: @Composable () -> Unit = {
        applySystemBarsStyle(mainTabsComposable)
    }

    val mainDialogComposable: @Composable () -> Unit = {
        RoundedContainer(content = mainFabComposable)
    }
}
