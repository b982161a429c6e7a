/*
 * Does the same conversion as MillisToSecondsFlow: each upstream value is divided by 1000 before
 * it reaches the collector, in order and with none dropped.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * MillisToSecondsTickFlow 主要是用来针对 Flow<Long> 流的装饰类
 * 将流数据从毫秒转换为秒
 */
class MillisToSecondsTickFlow(
    val upstream: Flow<Long>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // 将毫秒流转换为秒流
        upstream.collect(MillisToSecondsTickCollector(collector))
    }

    class MillisToSecondsTickCollector(
        val collector: FlowCollector<Long>
    ) : FlowCollector<Long> {
        override suspend fun emit(millis: Long) {
            // The remainder is dropped, so 1000 and 1999 both give 1 and the same second can
            // repeat.
            val seconds = millis / 1000
            collector.emit(seconds)
        }
    }
}
