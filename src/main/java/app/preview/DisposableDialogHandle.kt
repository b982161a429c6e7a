/*
 * Disposal result that dismisses any dialog held in the shared state, then clears it.
 */
package app.preview

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposableDialogHandle(
    val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        // Clearing drops the reference so later loading updates find no dialog.
        dialogState.value = null
    }
}
