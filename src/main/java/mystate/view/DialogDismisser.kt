/*
 * Dismisses the dialog held in a Compose state and clears that state when the owning
 * DisposableEffect is disposed.
 */
package mystate.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

class DialogDismisser(
    private val dialog: MutableState<m_2?>,
) : DisposableEffectResult {

    override fun dispose() {
        val currentDialog = dialog.value
        // 先关闭 Dialog
        currentDialog?.dismiss()
        // 空处理
        dialog.value = null
    }

}
