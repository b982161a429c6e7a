/*
 * Disposal first dismisses any dialog in the state, then sets the state to null so no dismissed
 * dialog stays stored.
 */
package app.settings2

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposable(private val dialogState: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
