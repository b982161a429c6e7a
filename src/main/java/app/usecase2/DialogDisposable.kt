/*
 * Disposal result that calls dismiss on the value returned for the dialog state, then sets the
 * state to null.
 */
package app.usecase2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        androidx.activity.a_2.q(dialogState)?.dismiss()
        dialogState.value = null
    }
}
