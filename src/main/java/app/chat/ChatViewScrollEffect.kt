/*
 * Jumps the chat list to item 0 each time viewModel.refreshFlow emits.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatViewScrollEffect(
    private val viewModel: ChatViewModel,
    private val listState: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Launched on scope so invoke returns immediately; emitted values are ignored, and scrolls
        // run in emission order.
        viewModel
            .refreshFlow
            .let { flow ->
                scope.launch {
                    flow.collect {
                        ScrollToTopEffect(listState)()
                    }
                }
            }
    }
}
