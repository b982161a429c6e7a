/*
 * On disposal, dismisses the dialog held in state, if any, then clears the state so a repeated
 * disposal does nothing.
 */
package common.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult
import android.app.Dialog

class DialogDisposableEffect(
    val state: MutableState<Dialog?>,
) : DisposableEffectResult {

    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }

}
