/*
 * Maps elapsed seconds to seconds left in a 60-second count, so 15 gives 45 and 70 gives -10.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemainingSecondsFlow(private val upstream: Flow<Long>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect { seconds ->
            collector.emit(60L - seconds)
        }
    }
}
