/*
 * Unwraps an untyped upstream into non-null String user ids through TargetUserIdFlowCollector.
 */
package chat.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TargetUserIdFlow(val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TargetUserIdFlowCollector(collector))
    }
}
