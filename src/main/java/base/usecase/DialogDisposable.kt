/*
 * On disposal, calls dismiss on the held value if there is one, then sets the state to null.
 */
package base.usecase

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposable(
    private val dialogState: MutableState<m_2?>,
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
