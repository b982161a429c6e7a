/*
 * Maps each upstream countdown value to whether it has reached zero or below, re-collecting
 * upstream for every collector.
 */
package forgotpassword.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 倒计时是否结束
 */
class CountdownFinishedFlow(
    private val upstream: Flow<Int>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it <= 0)
        }
    }

}
