package app.maintab

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

/**
 * Dismisses the dialog held in [state] and clears it when the effect is disposed.
 */
class DialogDisposable(val state: MutableState<m_2?>) :
    DisposableEffectResult {
    override fun dispose() {
        // The ?. skips dismissal when nothing is held, and clearing afterwards stops a later
        // dispose from dismissing again.
        state.value?.dismiss()
        state.value = null
    }
}
