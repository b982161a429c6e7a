/*
 * On disposal, dismisses any held dialog and clears the state, so later visibility updates find
 * null and do nothing.
 */
package app.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposer(private val dialogState: MutableState<m_2?>) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
