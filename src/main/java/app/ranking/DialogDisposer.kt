/*
 * Dismisses any dialog held in the shared state and then clears it, so no stale dialog remains.
 */
package app.ranking

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import dialog.LoadingDialog

class DialogDisposer(
    private val dialogState: MutableState<LoadingDialog?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
