/*
 * Reusable composable lambdas, each wrapping the last: previewLambda draws PreviewSurface,
 * dialogLambda wraps it in applySystemBarsStyle, and snackbarLambda places that inside a
 * RoundedContainer.
 */
package app.confirmdialog

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object ComposableSingletons {

    internal val previewLambda: @Composable () -> Unit = {
        PreviewSurface()
    }

    internal val dialogLambda: @Composable () -> Unit = {
        applySystemBarsStyle(previewLambda)
    }

    internal val snackbarLambda: @Composable () -> Unit = {
        RoundedContainer(
            content = dialogLambda
        )
    }

}
