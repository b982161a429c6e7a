/*
 * On dispose, dismisses whatever dialogState holds and then clears it, so later loading updates
 * find nothing to show.
 */
package app.common.usecase

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

internal class DialogDisposer(
    private val dialogState: MutableState<m_2?>,
) : DisposableEffectResult {

    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
