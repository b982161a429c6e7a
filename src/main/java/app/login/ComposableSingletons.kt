/*
 * Chains three composable lambdas: the preview is wrapped by applySystemBarsStyle, which is
 * wrapped in RoundedContainer, so contentLambda3 renders the whole stack.
 */
package app.login

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

internal object ComposableSingletons {
    var contentLambda1: @Composable () -> Unit = {
        CommonContentViewPreview()
    }
    var contentLambda2: @Composable () -> Unit = {
        applySystemBarsStyle(contentLambda1)
    }
    var contentLambda3: @Composable () -> Unit = {
        RoundedContainer(content = contentLambda2)
    }
}
