// Stands in for the obfuscated kotlinx.coroutines.flow onEach flow (mq.p0_2).
package mq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/** The values of [upstream], each handed to [action] before it goes on (`onEach`). */
class p0_2<T>(private val upstream: Flow<T>, private val action: suspend (T) -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.onEach(action).collect(collector)
}
