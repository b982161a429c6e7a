package app.notification.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Dismisses the shown dialog and clears its state when the effect leaves the composition.
class DialogDisposableEffect(val dialogState: MutableState<f.m_2?>) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        // Cleared after dismissing, so the state no longer points at a closed dialog.
        dialogState.value = null
    }
}
