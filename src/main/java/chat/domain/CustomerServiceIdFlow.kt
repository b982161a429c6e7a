/*
 * Narrows an untyped upstream to customer service user ids through CustomerServiceIdFlowCollector.
 */
package chat.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerServiceIdFlow(val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CustomerServiceIdFlowCollector(collector))
    }
}
