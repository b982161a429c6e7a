// Stands in for an obfuscated R8-merged holder of Compose runtime helpers (r6.b_2: N = mutableStateOf,
// v = collectAsState with an initial value, V = stringResource).
package r6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import g0.ComposableCall
import g0.g_2
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext

object b_2 {
    /** mutableStateOf(value) with the structural equality policy. */
    fun <T> N(value: T): MutableState<T> = mutableStateOf(value)

    private val collectAsState = ComposableCall("androidx.compose.runtime.SnapshotStateKt", "collectAsState", Flow::class.java, 6)

    /** flow.collectAsState(initial) in the composition of [composer]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> v(flow: Flow<T>, initial: T, composer: g_2): State<T> =
        collectAsState.call(flow, initial, EmptyCoroutineContext, composer, 0, 2) as State<T>
    private val stringResource =
        ComposableCall("androidx.compose.ui.res.StringResources_androidKt", "stringResource", Int::class.javaPrimitiveType!!, 3)

    /** stringResource(id). */
    fun V(id: Int, composer: Composer): String = stringResource.call(id, composer, 0) as String

    private val stringResourceWithArgs =
        ComposableCall("androidx.compose.ui.res.StringResources_androidKt", "stringResource", Int::class.javaPrimitiveType!!, 4)

    /** stringResource(id, args). */
    fun W(id: Int, args: Array<Any?>, composer: Composer): String =
        stringResourceWithArgs.call(id, args, composer, 0) as String
    /** stringResource(id), as a clean composable calls it by this name. */
    @androidx.compose.runtime.Composable
    fun V(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** snapshotFlow(block): the block's value each time the state it reads changes. */
    fun <T> U(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)
    /** stringResource(id, arg), as a composable calls it. */
    @androidx.compose.runtime.Composable
    fun W(id: Int, arg: String): String = androidx.compose.ui.res.stringResource(id, arg)
}
