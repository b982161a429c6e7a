/*
 * On dispose, dismisses any stored dialog and then sets the state to null, so later reads find no
 * dialog.
 */
package app.commonbase2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDisposable(
    val dialogState: MutableState<m_2?>
) : DisposableEffectResult {
    override fun dispose() {
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
