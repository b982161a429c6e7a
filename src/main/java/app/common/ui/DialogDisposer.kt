/*
 * Dismisses the held m_2, if any, on disposal, then clears the holder so later disposals do
 * nothing.
 */
package app.common.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposer(
    private val stateHolder: MutableState<m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        stateHolder.value?.dismiss()
        stateHolder.value = null
    }
}
