/*
 * Emits true for each upstream second from 45 through 59 inclusive, so 44 or 60 give false.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondsWindowFlow(private val upstream: Flow<Long>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { seconds ->
            collector.emit(seconds in 45..59)
        }
    }
}
