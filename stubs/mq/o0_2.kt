// Stands in for the obfuscated kotlinx.coroutines.flow filterNotNull flow (mq.o0_2).
package mq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/** The values of [upstream] that are not null (`filterNotNull`). */
class o0_2<T : Any>(private val upstream: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.filterNotNull().collect(collector)
}
