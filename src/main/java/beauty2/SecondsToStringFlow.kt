/*
 * Maps each upstream seconds value through formatDuration and emits the resulting string. There is
 * one output per input, and all formatting rules are left to formatDuration.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util2.formatDuration

/**
 * 秒数转成字符串
 */
class SecondsToStringFlow(private val source: Flow<Long>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SecondsToStringCollector(collector))
    }

    private class SecondsToStringCollector(private val downstream: FlowCollector<String>) :
        FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val durationStr = formatDuration(value)
            downstream.emit(durationStr)
        }
    }

}
