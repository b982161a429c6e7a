/*
 * Dispose hook that dismisses the Dialog held in the shared state, if any, then resets that state
 * to null.
 */
package app.commonbase.usecase

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class RechargeDialogEffect(
    private val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
