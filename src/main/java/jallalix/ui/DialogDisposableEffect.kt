/*
 * Dismisses whatever dialog the shared state holds when disposed, then clears it so a later
 * dispose does nothing.
 */
package jallalix.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposableEffect(
    private val dialogState: MutableState<Dialog?>,
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
