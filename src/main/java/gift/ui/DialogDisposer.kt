/*
 * Cleanup result that dismisses the held dialog, if any, then clears the state so the same dialog
 * is not shown again.
 */
package gift.ui

import android.app.Dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposer(
    val dialogState: MutableState<Dialog?>,
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
