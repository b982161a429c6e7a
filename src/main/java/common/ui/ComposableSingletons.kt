/*
 * Builds a preview in layers: the base preview is wrapped by applySystemBarsStyle and then placed
 * in a RoundedContainer, with each lambda using the one before it.
 */
package common.ui

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

/**
 * Composable lambdas shared across this package.
 */
object ComposableSingletons {

    val previewContent: @Composable () -> Unit = {
        CommonBaseUseCasePreview()
    }

    val styledPreviewContent: @Composable () -> Unit = {
        applySystemBarsStyle(previewContent)
    }

    val themedPreviewContent: @Composable () -> Unit = {
        RoundedContainer(content = styledPreviewContent)
    }

}
