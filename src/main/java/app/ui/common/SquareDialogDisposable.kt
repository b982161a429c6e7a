package app.ui.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Dispose may run more than once; a repeated call finds null and writes null again.
 */
class SquareDialogDisposable(val dialogState: MutableState<f.m_2?>) : DisposableEffectResult {

    // Dismisses the shown dialog, if any, and clears the state
    override fun dispose() {
        val dialog = androidx.activity.a_2.q(dialogState)
        if (dialog != null) {
            dialog.dismiss()
        }
        dialogState.value = null
    }
}
