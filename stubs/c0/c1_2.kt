// Stand-in for obfuscated kotlinx.coroutines.flow operators (FlowKt) that the app's files use.
package c0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext

object c1_2 {

    suspend fun <T> D(flow: Flow<T>): T = flow.first()

    /** distinctUntilChanged(): each value only when it differs from the one before. */
    fun <T> w(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    suspend fun <T> F(flow: Flow<T>): T? = flow.firstOrNull()

    fun <T> G(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    fun <T> N(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** value.coerceIn(min, max) (the merged RangesKt). */
    fun h(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

}

/** The first value of the flow. */
suspend fun <T> Flow<T>.await(): T = first()

/** The flow's first value, or null when it completes empty (`firstOrNull`). */
suspend fun <T> Flow<T>.F(): T? = firstOrNull()

/** The first value of the flow (`first`). */
suspend fun <T> Flow<T>.D(): T = first()

/** Collects the flow in [scope] (`launchIn`). */
fun <T> Flow<T>.N(scope: CoroutineScope): Job = launchIn(scope)
