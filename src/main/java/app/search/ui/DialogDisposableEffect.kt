/*
 * Effect body for DisposableEffect that ignores its scope and returns a fresh DialogDisposable
 * over the shared dialogState, so leaving composition dismisses and clears the dialog.
 */
package app.search.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import f.m_2

/**
 * Dialog 的 DisposableEffect 内容
 *
 * 返回在销毁时关闭 Dialog 的 DialogDisposable。
 */
internal class DialogDisposableEffect(private val dialogState: MutableState<m_2?>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DialogDisposable(dialogState)
    }
}
