/*
 * Wraps a Long flow and emits each value divided by 1000, keeping the order of the values and
 * dropping none.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 事件流转换类
 */
class MillisToSecondsFlow(
    val upstream: Flow<Long>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(MillisToSecondsCollector(collector))
    }

    class MillisToSecondsCollector(
        val collector: FlowCollector<Long>
    ) : FlowCollector<Long> {
        override suspend fun emit(millis: Long) {
            // Integer division cuts toward zero: 2999 becomes 2 and -1500 becomes -1, so
            // remainders below a second are lost.
            val seconds = millis / 1000
            collector.emit(seconds)
        }
    }
}
