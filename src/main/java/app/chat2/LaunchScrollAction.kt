/*
 * When invoked, launches a coroutine in scope that calls listState.k with the stored position and
 * 0f, and returns without waiting.
 */
package app.chat2

import fa.k

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScrollAction constructor(
    private val scope: CoroutineScope,
    private val listState: fa.h_2,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            listState.k(position, 0f)
        }
    }
}
