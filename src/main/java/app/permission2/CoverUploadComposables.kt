/*
 * Holds composable lambdas that nest the cover upload preview: first the screen, then wrapped by
 * applySystemBarsStyle, then placed inside RoundedContainer.
 */
package app.permission2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object CoverUploadComposables {
    val screenContent: @Composable () -> Unit = {
        CoverUploadScreenPreview()
    }

    val sheetContent: @Composable () -> Unit = { applySystemBarsStyle(content = screenContent) }

    val previewContent: @Composable () -> Unit = {
        RoundedContainer(content = sheetContent)
    }
}
