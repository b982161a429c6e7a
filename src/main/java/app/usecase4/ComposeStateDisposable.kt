/*
 * Disposal result that dismisses the held dialog and then sets the state to null, so no stale
 * dialog stays behind.
 */
package app.usecase4

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ComposeStateDisposable(private val state: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }
}
