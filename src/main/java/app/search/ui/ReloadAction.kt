package app.search.ui

import androidx.compose.ui.platform.x1_2

/**
 * 重新加载动作
 *
 * view 不为空时先调用它的 c()，再向 refreshFlow 发送一次 Unit 触发刷新。
 */
internal class ReloadAction(
    private val view: x1_2?,
    private val viewModel: CommonViewModel,
) : () -> Unit {
    override fun invoke() {
        view?.c()
        // The refresh is sent even when view is null.
        viewModel.delegate.refreshFlow().g(Unit)
    }
}
