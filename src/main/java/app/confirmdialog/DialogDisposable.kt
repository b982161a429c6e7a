/*
 * Effect cleanup that dismisses any held Dialog and then clears the state so a dismissed dialog is
 * not reused.
 */
package app.confirmdialog

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DialogDisposable(private val state: MutableState<Dialog?>) : DisposableEffectResult {
    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }
}
