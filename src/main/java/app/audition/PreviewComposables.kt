package app.audition

import androidx.compose.runtime.Composable
import app.dialog.ui.ComposeWidgets
import app.theme.RoundedContainer

/**
 * Nested previews: dialogContent wraps permissionContent, which wraps emptyStateContent.
 */
object PreviewComposables {

    val emptyStateContent: @Composable () -> Unit = {
        SayHelloScreen.SayHelloPreview()
    }

    val permissionContent: @Composable () -> Unit = {
        ComposeWidgets.applySystemBarsStyle(emptyStateContent)
    }

    val dialogContent: @Composable () -> Unit = {
        RoundedContainer(content = permissionContent)
    }
}
