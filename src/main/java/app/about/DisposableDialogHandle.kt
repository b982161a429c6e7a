/*
 * When disposed, dismisses the dialog returned by a_2.q(dialogState), if any, and then sets
 * dialogState to null.
 */
package app.about

import android.app.Dialog
import androidx.activity.a_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposableDialogHandle(
    private val dialogState: MutableState<Dialog?>
) : DisposableEffectResult {
    override fun dispose() {
        a_2.q(dialogState)?.dismiss()
        dialogState.value = null
    }
}
