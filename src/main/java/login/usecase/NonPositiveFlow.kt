/*
 * Maps each upstream Int to one Boolean, true when it is zero or below: 0 and -3 give true, 5
 * gives false.
 */
package login.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class NonPositiveFlow(private val upstream: Flow<Int>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { e ->
            val isNonPositive = e <= 0
            collector.emit(isNonPositive)
        }
    }

}
