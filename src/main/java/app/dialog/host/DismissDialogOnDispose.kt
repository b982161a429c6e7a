/*
 * A disposal result that dismisses the dialog held in the given state, if one is present, and then
 * sets the state to null.
 */
package app.dialog.host

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DismissDialogOnDispose(
        private val dialogState: MutableState<m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        val dialog = dialogState.value
        if (dialog != null) {
            dialog.dismiss()
        }
        dialogState.value = null
    }
}
