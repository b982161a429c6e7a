package home.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Disposing twice is harmless: the second call finds null and only writes null again.
 */
class HomeDialogDisposable(val dialogState: MutableState<f.m_2?>) : DisposableEffectResult {

    // Dismisses the shown dialog, if any, and clears the state
    override fun dispose() {
        val dialog = androidx.activity.a_2.q(dialogState)
        if (dialog != null) {
            dialog.dismiss()
        }
        dialogState.value = null
    }
}
