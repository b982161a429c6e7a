// Stands in for an obfuscated merged holder of Compose helpers (e.a_2: composable lambdas, padding, the invalid-applier error).
package e

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import g0.ComposableCall
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged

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

    private data class ScopedLambda(val lambda: ComposableLambda) : yp.q_2<Any?, Any?, Any?, Any?>, n0.b_2 {
        override fun z(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)

        override fun z(p1: Any?, composer: Composer, changed: Int) {
            lambda.invoke(p1, composer, changed)
        }
    }

    /**
     * composableLambdaInstance: a composable lambda of [block] kept outside a composition (the raw
     * singletons' fields), handed out as every form the raw code invokes it in.
     */
    fun R(key: Int, tracked: Boolean, block: Any): Any = RawLambda(composableLambdaInstance(key, tracked, block))

    /** The composable lambda of [R] as a node content ([n0.b_2]) and as a function of two or three parameters. */
    private data class RawLambda(val lambda: ComposableLambda) :
        n0.b_2, yp.p_2<Any?, Any?, Any?>, yp.q_2<Any?, Any?, Any?, Any?> {
        override fun z(p1: Any?, composer: Composer, changed: Int) {
            lambda.invoke(p1, composer, changed)
        }

        override fun i0(p1: Any?, p2: Any?): Any? = lambda.invoke(p1 as Composer, p2 as Int)

        override fun z(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
    }

    private val disposableEffect = ComposableCall("androidx.compose.runtime.EffectsKt", "DisposableEffect", Any::class.java, 4)
    private val launchedEffect = ComposableCall("androidx.compose.runtime.EffectsKt", "LaunchedEffect", Any::class.java, 4)

    /** DisposableEffect(key) { [effect] } in the composition of [composer]. */
    fun c(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) {
        disposableEffect.call(key, effect, composer, 0)
    }

    /** LaunchedEffect(key) { [block] } in the composition of [composer]. */
    fun f(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
        launchedEffect.call(key, block, composer, 0)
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

    /** onSizeChanged(onSizeChanged). */
    fun j0(modifier: Modifier, onSizeChanged: (androidx.compose.ui.unit.IntSize) -> Unit): Modifier =
        modifier.onSizeChanged(onSizeChanged)

    /** padding(all) in dp. */
    fun l0(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** padding(horizontal, vertical). */
    fun m0(modifier: Modifier, horizontal: androidx.compose.ui.unit.Dp, vertical: androidx.compose.ui.unit.Dp): Modifier =
        modifier.padding(horizontal = horizontal, vertical = vertical)

    /** padding(all) in dp, given as an Int. */
    fun l0(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
