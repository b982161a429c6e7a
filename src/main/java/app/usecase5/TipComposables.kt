package app.usecase5

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Nested outward like the other screens: the gender selection screen, styled system bars, then
 * the app's theme container.
 */
object TipComposables {
    val screenContent: @Composable () -> Unit = {
        CommonContentPreview()
    }
    val styledContent: @Composable () -> Unit = {
        applySystemBarsStyle(screenContent)
    }
    val toastComposable: @Composable () -> Unit = {
        RoundedContainer(content = styledContent)
    }
}
