/*
 * Disposal result that dismisses the dialog currently held in dialogState, then clears the state
 * so no stale dialog remains.
 */
package app.commonbase

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposer(
    val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        DialogHelper.currentDialog(dialogState)?.dismiss()
        dialogState.value = null
    }
}
