/*
 * Wraps a view-state flow so that only values equal to ViewState.SendMessage reach the downstream
 * collector; other states are dropped and order is kept.
 */
package beauty2

import com.hh.emo.videocall.module.video_call.domain.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态流过滤装饰类
 */
class ViewStateFilterFlow(
    val upstream: Flow<ViewState>
) : Flow<ViewState> {
    override suspend fun collect(collector: FlowCollector<ViewState>) {
        upstream.collect(ViewStateFilterCollector(collector))
    }

    class ViewStateFilterCollector(
        val collector: FlowCollector<ViewState>
    ) : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            // 只转发 SendMessage 状态给下游
            if (value == ViewState.SendMessage) {
                collector.emit(value)
            }
        }
    }
}
