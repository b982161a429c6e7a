/*
 * Hides the keyboard if one is present, then calls tryEmit, a non-suspending emit, so the refresh
 * can start from a plain callback.
 */
package app.search.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 重新加载动作
 *
 * 先收起键盘（若有），再向 refreshFlow 发送一次 Unit 触发刷新。
 */
internal class ReloadAction(
    private val view: SoftwareKeyboardController?,
    private val viewModel: CommonViewModel,
) : () -> Unit {
    override fun invoke() {
        view?.hide()
        viewModel.delegate.refreshFlow.tryEmit(Unit)
    }
}
