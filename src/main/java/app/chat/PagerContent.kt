/*
 * Pager page content that chooses what to draw by page index: page 0 shows playResourceBar and
 * page 1 shows chatMessageList, each filling the page. Any other index draws nothing, and the
 * pager scope is unused.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerScope

private class PagerContent(
    private val viewModel: ChatViewModelDelegate
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                playResourceBar(
                    viewModel,
                    Modifier.fillMaxSize()
                )
            }
            1 -> {
                chatMessageList(
                    viewModel,
                    Modifier.fillMaxSize()
                )
            }
        }
    }
}
