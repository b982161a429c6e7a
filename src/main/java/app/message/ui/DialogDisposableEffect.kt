/*
 * On dispose, dismisses the dialog held in the state, if there is one, then sets the state to null
 * so a repeated dispose does nothing.
 */
package app.message.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposableEffect(private val state: MutableState<m_2?>) : DisposableEffectResult {
    override fun dispose() {
        state.value?.dismiss()
        state.value = null
    }
}
