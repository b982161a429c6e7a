/*
 * Chains wrappers: previewLambda puts dialogLambda in a rounded container, which applies system
 * bar styling around the ChatDetails screen.
 */
package app.usecase2

import androidx.compose.runtime.Composable

object ChatDetailsPreviews {
    val previewLambda: @Composable () -> Unit = {
        app.theme.RoundedContainer(content = dialogLambda)
    }
    val dialogLambda: @Composable () -> Unit = {
        app.dialog.ui.applySystemBarsStyle(scaffoldLambda)
    }
    val scaffoldLambda: @Composable () -> Unit = {
        ChatDetails()
    }
}
