package app.permission2

import androidx.compose.runtime.Composable
import app.dialog.ui.ComposeWidgets
import app.theme.RoundedContainer

/**
 * Each layer wraps the next: the preview holds the sheet, which holds the screen.
 */
object CoverUploadComposables {
    val screenContent: @Composable () -> Unit = {
        CoverUploadScreenPreview()
    }

    val sheetContent: @Composable () -> Unit = { ComposeWidgets.applySystemBarsStyle(content = screenContent) }

    val previewContent: @Composable () -> Unit = {
        RoundedContainer(content = sheetContent)
    }
}
