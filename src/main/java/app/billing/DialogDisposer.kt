/*
 * On dispose, this dismisses the dialog held in the shared state, skipping it if null, then clears
 * the state.
 */
package app.billing

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DialogDisposer(private val dialogState: MutableState<Dialog?>) :
    DisposableEffectResult {
    override fun dispose() {
        val dialog = dialogState.value
        dialog?.dismiss()
        dialogState.value = null
    }
}
