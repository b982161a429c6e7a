/*
 * Dismisses the held dialog value when its effect leaves composition, then clears the state so no
 * stale dialog stays referenced.
 */
package app.videocall.result2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DialogDisposer(
    private val dialogState: MutableState<f.m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
