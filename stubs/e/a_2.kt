// Stands in for an obfuscated merged holder of Compose helpers (e.a_2: composable lambdas, padding, the invalid-applier error).
package e

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /**
     * composableLambda: a restartable composable lambda of [block], kept in [composer] under [key].
     * The library's lambda counts as a function of two parameters to Kotlin's function-type casts, so
     * a [block] of three (a scoped content such as RowScope.() -> Unit) is handed out as one of three.
     */
    fun Q(composer: Composer, key: Int, block: Any): Any {
        val lambda = composableLambda(composer, key, true, block)
        return if (block is Function3<*, *, *, *>) ScopedLambda(lambda) else lambda
    }

    private data class ScopedLambda(val lambda: ComposableLambda) : (Any?, Composer, Int) -> Unit {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) {
            lambda.invoke(scope, composer, changed)
        }
    }

    /** The error of a layout node built under a foreign applier. */
    fun c0(): Nothing = error("Invalid applier")

    /** padding(horizontal, vertical) in dp. */
    fun m0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(start, top, end, bottom) in dp; a bit of [mask] (1 start, 2 top, 4 end, 8 bottom) takes 0 dp. */
    fun p0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /** navigationBarsPadding: keeps [modifier]'s content above the navigation bar. */
    fun h0(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** isSystemInDarkTheme. */
    @androidx.compose.runtime.Composable
    fun f0(): Boolean = androidx.compose.foundation.isSystemInDarkTheme()

    /** statusBarsPadding: keeps [modifier]'s content below the status bar. */
    fun b0(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** composableLambdaInstance: a composable lambda of [block] under [key], made outside a composition. */
    fun R(key: Int, tracked: Boolean, block: Any): Any {
        val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
        return if (block is Function3<*, *, *, *>) ScopedLambda(lambda) else lambda
    }
}
