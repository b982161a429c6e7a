/*
 * Three composable lambdas chain together: loadingDialog puts loadingPreview in RoundedContainer,
 * which passes loadingContent to applySystemBarsStyle, which shows LoadingScreenPreview.
 */
package app.loading2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object LoadingComposables {
    val loadingContent: @Composable () -> Unit = {
        LoadingScreenPreview()
    }

    val loadingPreview: @Composable () -> Unit = {
        applySystemBarsStyle(loadingContent)
    }

    val loadingDialog: @Composable () -> Unit = {
        RoundedContainer {
            loadingPreview()
        }
    }
}
