/*
 * Dismisses the held dialog on disposal and clears the state, so later loading events find no
 * dialog to show.
 */
package app.settings.notify

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposer(
    private val dialogState: MutableState<android.app.Dialog?>
) : DisposableEffectResult {

    override fun dispose() {
        val currentDialog = dialogState.value
        currentDialog?.dismiss()
        dialogState.value = null
    }

}
