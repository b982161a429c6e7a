/*
 * Disposal callback that dismisses any dialog held in the state, then clears the state; an empty
 * state is only cleared.
 */
package app.ui.dialog

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposer(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
