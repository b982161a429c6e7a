/*
 * Ties a dialog to a composition effect: on dispose it dismisses any held dialog and clears the
 * state.
 */
package app.emo.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    private val dialogState: MutableState<f.m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
