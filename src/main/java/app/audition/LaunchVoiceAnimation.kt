package app.audition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchVoiceAnimation(
    val scope: CoroutineScope,
    val animator: fa.h_2,
    val amplitude: Int
) : Function0<Unit> {
    override fun invoke() {
        // Launched in scope, so the caller returns at once and the animation ends with scope.
        scope.launch {
            animator.k(amplitude, 0.0f)
        }
    }
}
