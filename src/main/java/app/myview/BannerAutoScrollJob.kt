/*
 * Advances a pager one page every six seconds, wrapping from the last page to the first, until the
 * scope stops being active.
 */
package app.myview

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalPagerApi::class)
suspend fun runBannerAutoScroll(scope: CoroutineScope, pagerState: PagerState) {
    while (scope.isActive) {
        // 等待几秒
        delay(6000L) // 每6秒切换一个页面
        // 切换到下一页
        var nextPage = pagerState.currentPage + 1
        // With 3 pages, page 2 gives 3, which resets to 0.
        if (nextPage >= pagerState.pageCount) {
            nextPage = 0
        }
        pagerState.animateScrollToPage(nextPage, 0f)
    }
}
