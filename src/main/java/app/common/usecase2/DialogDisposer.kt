/*
 * Dispose result for a Compose DisposableEffect that dismisses whatever dialog the shared state
 * holds.
 */
package app.common.usecase2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.dialog.AppDialog

/**
 * Handles dismissal of dialog state when disposed.
 */
internal class DialogDisposer(
    private val dialogState: MutableState<AppDialog?>
) : DisposableEffectResult {
    override fun dispose() {
        val dialog = dialogState.value
        dialog?.dismiss()
        // Clearing the state means a later dispose finds null and does nothing.
        dialogState.value = null
    }
}
