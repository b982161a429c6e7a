// Stands in for the obfuscated kotlinx.coroutines.flow combine of two flows (mq.t0_2).
package mq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of [flow] and [flow2], combined by [transform] (kotlinx combine). */
fun <T1, T2, R> t0_2(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
    combine(flow, flow2, transform)
