// Stands in for the obfuscated accompanist pager PagerState (fa.h_2: k = animateScrollToPage).
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package fa

import com.google.accompanist.pager.PagerState

typealias h_2 = PagerState

/** animateScrollToPage(page, pageOffset). */
suspend fun PagerState.k(page: Int, pageOffset: Float) = animateScrollToPage(page, pageOffset)

/** currentPage. */
fun PagerState.e(): Int = currentPage
