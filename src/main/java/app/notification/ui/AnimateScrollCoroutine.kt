/*
 * Suspends while the pager animates to the page held in the given state, starting at zero page
 * offset.
 */
package app.notification.ui

import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun AnimateScrollCoroutine(pagerState: PagerState, scrollIndex: State<Int>) { pagerState.animateScrollToPage(scrollIndex.value, 0f) }
