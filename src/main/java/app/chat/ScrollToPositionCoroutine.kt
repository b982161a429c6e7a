/*
 * Suspend block that scrolls a pager to the page held in scrollIndexState, read when the block
 * runs, with zero offset.
 */
package app.chat

import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPositionCoroutine(
    val listState: PagerState,
    val scrollIndexState: State<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToPage(scrollIndexState.value, 0f)
    }
}
