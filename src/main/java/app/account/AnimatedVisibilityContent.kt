/*
 * Wraps a content lambda with its view model and a captured ColumnScope so that it can be called
 * from inside an AnimatedVisibility block.
 */
package app.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/**
 * AnimatedVisibility 中展示的内容
 */
private class AnimatedVisibilityContent<VM : ViewModel>(
    private val content: @Composable ColumnScope.(VM) -> Unit,
    private val viewModel: VM,
    private val columnScope: ColumnScope
) {
    /**
     * The AnimatedVisibilityScope receiver is not passed on to the content.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // 以外层 Column 的作用域调用内容
        content(columnScope, viewModel)
    }
}
