// More obfuscated members of the accompanist PagerState (fa.h_2): e = the page the pager shows or is
// settling on, d = animateScrollToPage called with an explicit continuation (it answers
// COROUTINE_SUSPENDED while the animation runs).
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package fa

import com.google.accompanist.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The page shown, or while a scroll or animation runs the page it goes to (targetPage): the
 * served pager's currentPage steps through each page an animation passes, and the tab rows that
 * observe it would select those on the way.
 */
fun PagerState.e(): Int = targetPage

fun PagerState.d(page: Int, pageOffset: Float, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return (suspend { animateScrollToPage(page, pageOffset) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
