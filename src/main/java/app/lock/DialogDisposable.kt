/*
 * On disposal, dismisses the dialog held in state and then clears the state to null.
 */
package app.lock

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogDisposable(
    private val state: MutableState<m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        androidx.activity.a_2.q(state)?.dismiss()
        state.value = null
    }
}
