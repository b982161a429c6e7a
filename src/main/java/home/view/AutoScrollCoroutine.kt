/*
 * Loops while the calling scope is active, waiting six seconds and then animating the pager one
 * page forward.
 */
package home.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalPagerApi::class)
suspend fun CoroutineScope.autoScrollCoroutine(pagerState: PagerState) {
    // 确保协程在活动状态时才执行
    while (isActive) {
        delay(6000L) // 延迟6秒
        // With 3 pages and current page 2, the next index is 3, which reaches pageCount and wraps
        // to 0.
        val nextPage = (pagerState.currentPage + 1).let {
            if (it >= pagerState.pageCount) 0 else it // 如果到最后一页，跳回第一页
        }
        pagerState.animateScrollToPage(nextPage, pageOffset = 0f)
    }
}
