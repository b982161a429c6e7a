/*
 * Dismisses the held dialog when the effect is disposed, then clears the state so the old dialog
 * is not reused.
 */
package app.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class LoadingDialogDisposable(
    val state: MutableState<Dialog?>,
) : DisposableEffectResult {
    override fun dispose() {
        val dialog = state.value
        dialog?.dismiss()
        state.value = null
    }
}
