// Stands in for an obfuscated merged holder of Compose helpers (e.a_2: composable lambdas, padding, the invalid-applier error).
package e

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Size(width, height), packed (the width's bits high, the height's low). */
    @JvmStatic
    fun l(width: Float, height: Float): Long = h2.f_2.packFloats(width, height)

    /**
     * composableLambda: a restartable composable lambda of [block], kept in [composer] under [key].
     * The library's lambda counts as a function of two parameters to Kotlin's function-type casts, so
     * a [block] of three (a scoped content such as RowScope.() -> Unit) is handed out as one of three.
     */
    fun Q(composer: Composer, key: Int, block: Any): Any {
        val lambda = composableLambda(composer, key, true, block)
        return if (block is Function3<*, *, *, *>) ScopedLambda(lambda) else lambda
    }

    private data class ScopedLambda(val lambda: ComposableLambda) : (Any?, Composer, Int) -> Unit, n0.b_2 {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) {
            lambda.invoke(scope, composer, changed)
        }

        override fun z(p1: Any?, composer: Composer, changed: Int) = invoke(p1, composer, changed)
    }

    /**
     * composableLambdaInstance: a composable lambda of [block] kept outside any composition (a
     * singleton's), under [key]; it is run as a two-parameter function and through [n0.b_2], or, for a
     * [block] of three, as one of three.
     */
    fun R(key: Int, tracked: Boolean, block: Any): Any {
        val lambda = composableLambdaInstance(key, tracked, block)
        return if (block is Function3<*, *, *, *>) ScopedLambda(lambda) else HeldLambda(lambda)
    }

    private data class HeldLambda(val lambda: ComposableLambda) : n0.b_2, (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            lambda.invoke(composer, changed)
        }

        override fun z(p1: Any?, composer: Composer, changed: Int) {
            lambda.invoke(p1, composer, changed)
        }
    }

    /** The error of a layout node built under a foreign applier. */
    fun c0(): Nothing = error("Invalid applier")

    /** padding(horizontal, vertical) in dp. */
    fun m0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) in dp, either given as a whole number. */
    fun m0(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal = horizontal.toFloat().dp, vertical = vertical.toFloat().dp)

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

    /** statusBarsPadding(). */
    fun A0(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    /** statusBarsPadding: keeps [modifier]'s content below the status bar. */
    fun b0(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
