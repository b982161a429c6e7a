/*
 * Wraps a Long flow so that each upstream value reaches the downstream collector only if the
 * blocked flow's first value is false at that moment.
 */
package beauty2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * 过滤拦截的 Flow 装饰类
 */
class FilteredLongFlow(
    val upstream: Flow<Long>,
    val useCase: VideoCallUseCaseImpl
) : Flow<Long> {
    class FilteredLongCollector(
        val collector: FlowCollector<Long>,
        val useCase: VideoCallUseCaseImpl
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // 只有当消息未被阻塞时，才转发给下游
            if (!useCase.blocked.first()) {
                collector.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(FilteredLongCollector(collector, useCase))
    }
}
