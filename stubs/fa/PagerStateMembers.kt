// More obfuscated members of the accompanist PagerState (fa.h_2): e = currentPage, d = animateScrollToPage
// called with an explicit continuation (it answers COROUTINE_SUSPENDED while the animation runs).
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package fa

import com.google.accompanist.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun PagerState.e(): Int = currentPage

fun PagerState.d(page: Int, pageOffset: Float, continuation: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return (suspend { animateScrollToPage(page, pageOffset) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
