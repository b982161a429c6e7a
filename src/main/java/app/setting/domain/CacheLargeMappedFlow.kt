/*
 * Maps each integer from the upstream flow to whether it is above 5, emitting one Boolean per
 * input in the same order, through a new wrapping collector on every collect.
 */
package app.setting.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 存储空间很大的状态
 */
class CacheLargeMappedFlow(
    private val upstream: Flow<Int>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CacheLargeCollector(collector))
    }

    private class CacheLargeCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // 判断是否大于5MB
            val sizeLarge = value > 5
            collector.emit(sizeLarge)
        }
    }

}
