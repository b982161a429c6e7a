// Stands in for the obfuscated androidx.compose.animation AnimatedVisibilityKt (q.c_2: c = RowScope's and
// b = ColumnScope's AnimatedVisibility, with its default transitions; d = AnimatedVisibility).
package q

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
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

    private const val OWNER = "androidx.compose.animation.AnimatedVisibilityKt"
    private val inRow by lazy { visibilityOf(RowScope::class.java) }
    private val inColumn by lazy { visibilityOf(ColumnScope::class.java) }

    /** The scope's AnimatedVisibility that takes a Boolean (not a transition state). */
    private fun visibilityOf(scope: Class<*>): java.lang.reflect.Method = Class.forName(OWNER).methods.single {
        it.name == "AnimatedVisibility" && it.parameterCount == 10 && it.parameterTypes[0] == scope &&
            it.parameterTypes[1] == Boolean::class.javaPrimitiveType
    }

    private fun java.lang.reflect.Method.call(vararg args: Any?) {
        try {
            invoke(null, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content); a null argument is
     * the library's default (bits 2, 4, 8, 16 of [default] say which are defaulted).
     */
    fun c(
        scope: RowScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        inRow.call(
            scope, visible, modifier ?: Modifier, enter ?: (fadeIn() + expandHorizontally()),
            exit ?: (fadeOut() + shrinkHorizontally()), label ?: "AnimatedVisibility", content, composer, changed, default,
        )
    }

    /** ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content), as [c]. */
    fun b(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        inColumn.call(
            scope, visible, modifier ?: Modifier, enter ?: (fadeIn() + expandVertically()),
            exit ?: (fadeOut() + shrinkVertically()), label ?: "AnimatedVisibility", content, composer, changed, default,
        )
    }

    @Suppress("unused")
    private fun scopeType(): Class<*> = AnimatedVisibilityScope::class.java
}
