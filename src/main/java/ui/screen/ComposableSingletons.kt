package ui.screen

import androidx.compose.runtime.Composable
import app.dialog.ui.ComposeWidgets
import app.theme.RoundedContainer

object ComposableSingletons {
    val headerComposable = @Composable {
        CommonContentViewPreview()
    }
    val bodyComposable = @Composable {
        app.dialog.ui.ComposeWidgets()
    }
    /**
     * Reuses the bodyComposable lambda, so the footer renders the same widgets inside the
     * container.
     */
    val footerComposable = @Composable {
        RoundedContainer(content = bodyComposable)
    }
}
