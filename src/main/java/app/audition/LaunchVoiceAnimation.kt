/*
 * Launches a coroutine in scope that animates the pager to page amplitude; invoke returns before
 * the scroll ends.
 */
package app.audition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchVoiceAnimation(
    val scope: CoroutineScope,
    val animator: com.google.accompanist.pager.PagerState,
    val amplitude: Int
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            animator.animateScrollToPage(amplitude, 0.0f)
        }
    }
}
