// Stands in for the obfuscated androidx.compose.animation EnterExitTransitionKt (q.n_2: c = fadeOut()).
package q

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut

object n_2 {
    /** fadeOut() with its defaults. */
    fun c(): ExitTransition = fadeOut()
}
