package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.f0_2
import v.l_2

/**
 * 动画可见性内容包装器
 *
 * 在 AnimatedVisibility 的内容中以 l_2.a 和 owner 调用 content。
 */
internal class AnimatedVisibilityContent(
    private val content: @Composable (l_2, f0_2) -> Unit,
    private val owner: f0_2,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The AnimatedVisibility scope is ignored; content always gets l_2.a and the owner given
        // at construction.
        content(l_2.a, owner)
    }
}
