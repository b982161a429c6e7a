/*
 * On disposal, dismisses any dialog held in the shared state and then clears that state to null.
 */
package app.chat.onlineservice

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import dialog.AppDialog

class DialogDisposableEffect(
    val dialogState: MutableState<AppDialog?>,
) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
