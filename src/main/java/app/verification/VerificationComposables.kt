/*
 * Chains composable lambdas: the preview draws the verification screen, the dialog applies
 * system-bar styling to the preview, and the action puts the dialog in a rounded container.
 */
package app.verification

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object VerificationComposables {
    val previewComposable: @Composable () -> Unit = {
        VerificationScreenPreview()
    }
    val dialogComposable: @Composable () -> Unit = {
        applySystemBarsStyle(previewComposable)
    }
    val actionComposable: @Composable () -> Unit = {
        RoundedContainer(content = dialogComposable)
    }
}
