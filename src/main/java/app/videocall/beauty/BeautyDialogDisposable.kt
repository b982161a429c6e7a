/*
 * On dispose, dismisses the state's current value if there is one, then clears it to null so a
 * later disposal finds nothing.
 */
package app.videocall.beauty

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class BeautyDialogDisposable(
    private val dialogState: MutableState<m_2?>
) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
