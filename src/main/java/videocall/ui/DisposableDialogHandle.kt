/*
 * Disposal result for an effect: it dismisses any dialog held in the state, then clears the state
 * so no stale dialog stays referenced.
 */
package videocall.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposableDialogHandle(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
