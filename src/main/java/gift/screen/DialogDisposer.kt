/*
 * Dismisses the held dialog, if any, before clearing the state, since clearing first would lose
 * its only reference.
 */
package gift.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogDisposer(val dialogState: MutableState<m_2?>) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
