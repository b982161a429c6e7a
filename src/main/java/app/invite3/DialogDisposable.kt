/*
 * On dispose, dismisses the held loading dialog and clears the state, so later uses of it see
 * null.
 */
package app.invite3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import dialog.LoadingDialog

class DialogDisposable(private val dialogState: MutableState<LoadingDialog?>) :
    DisposableEffectResult {
    override fun dispose() {
        val dialogStateValue = dialogState.value
        dialogStateValue?.dismiss()
        dialogState.value = null
    }
}
