/*
 * Jumps without animation; must be called from a coroutine because scrollToItem suspends.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState

/**
 * 滚动列表回顶部
 */
class ScrollToTopEffect(
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        listState.scrollToItem(0)
    }
}
