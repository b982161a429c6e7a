package app.about

import androidx.compose.runtime.Composable
import app.dialog.ui.ContentContainer
import app.theme.AppTheme

object AboutPageComposables {

    /**
     * Each layer reads the var when composed, so reassigning it changes the outer layers too.
     */
    var previewContent: @Composable () -> Unit = {
        AboutView()
    }

    var sheetContent: @Composable () -> Unit = {
        ContentContainer(content = previewContent)
    }

    /**
     * Renders AppTheme around ContentContainer around AboutView.
     */
    var dialogContent: @Composable () -> Unit = {
        AppTheme(content = sheetContent)
    }
}
