package app.login

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

/**
 * Dismisses the shown dialog and clears the state when the effect is disposed.
 */
internal class DialogDisposableEffect(
    private val dialogState: MutableState<m_2?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Dismiss before clearing, since clearing first loses the only reference to the dialog.
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
