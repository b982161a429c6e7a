/*
 * Dismisses the dialog held in the shared state, if any, when disposed.
 */
package app.login.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    private val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        // Clearing the state makes a repeat dispose a no-op.
        dialogState.value = null
    }
}
