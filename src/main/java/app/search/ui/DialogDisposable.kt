/*
 * Disposal handler that dismisses the current dialog and then empties dialogState.
 */
package app.search.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import f.m_2

/**
 * Dialog 销毁效果
 *
 * 销毁时关闭当前 Dialog 并清空状态。
 */
internal class DialogDisposable(
    private val dialogState: MutableState<m_2?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Dismiss must come first, because after the value is set to null the dialog is
        // unreachable.
        dialogState.value?.dismiss()
        dialogState.value = null
    }
}
