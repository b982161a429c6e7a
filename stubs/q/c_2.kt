// Stands in for the obfuscated androidx.compose.animation AnimatedVisibilityKt (q.c_2: d = AnimatedVisibility).
package q

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g0.ComposableCall

object c_2 {
    private val animatedVisibility = ComposableCall(
        "androidx.compose.animation.AnimatedVisibilityKt", "AnimatedVisibility", Boolean::class.javaPrimitiveType!!, 9,
    )

    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content); a bit of [default] (2
     * modifier, 4 enter, 8 exit, 16 label) takes that argument's default.
     */
    fun d(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int,
    ) {
        animatedVisibility.call(visible, modifier ?: Modifier, enter, exit, label, content, composer, changed, default)
    }
}
