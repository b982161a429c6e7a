/*
 * Maps a flow of numbers to a flow of booleans, emitting true for each value above 5. The mapping
 * runs anew on every collection, through a collector that wraps the downstream one.
 */
package app.setting.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThresholdFlow(private val upstream: Flow<Number>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // 1. 构造新的 FlowCollector，包装传入的 collector
        val newCollector = ThresholdCollector<Number>(collector)
        // 2. 开始采集上游
        upstream.collect(newCollector)
    }

    // 自定义 FlowCollector
    private class ThresholdCollector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // toInt() truncates, so 5.9 becomes 5 and yields false, while 6 yields true.
            val result = (value as Number).toInt() > 5
            downstream.emit(result)
        }
    }
}
