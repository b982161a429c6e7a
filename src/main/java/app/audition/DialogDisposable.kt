/*
 * On disposal, dismisses the held dialog, if there is one, and clears dialogState.
 */
package app.audition

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(
    val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        // Nulling the state keeps the loading collector from showing this dialog again.
        dialogState.value = null
    }
}
