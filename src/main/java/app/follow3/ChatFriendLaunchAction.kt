/*
 * Pager scroll callback held as an object, so it can be passed wherever a () -> Unit is expected.
 */
package app.follow3

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 [scope] 中启动协程，将 [pager] 滚动到 [page]
 */
@OptIn(ExperimentalPagerApi::class)
class ChatFriendLaunchAction(
    private val scope: CoroutineScope,
    private val pager: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the suspending scroll runs later in scope.
        scope.launch {
            pager.animateScrollToPage(page)
        }
    }
}
