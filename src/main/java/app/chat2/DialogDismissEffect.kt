/*
 * Disposal result that dismisses the dialog held in the shared state, if any, and then sets that
 * state to null.
 */
package app.chat2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDismissEffect(val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        val dialog = dialogState.value
        dialog?.dismiss()
        dialogState.value = null
    }
}
