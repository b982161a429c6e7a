/*
 * Adapts a flow of recharge item lists into a flow of single items, emitting once for each source
 * list.
 */
package recharge

import com.hh.emo.lib.res.user.RechargeItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把充值项列表映射为其中的第二项, 没有则为 null
 */
internal class RechargeItemFlow(
    private val source: Flow<List<RechargeItemResDto>>,
) : Flow<RechargeItemResDto?> {

    override suspend fun collect(collector: FlowCollector<RechargeItemResDto?>) {
        source.collect(object : FlowCollector<List<RechargeItemResDto>> {
            override suspend fun emit(value: List<RechargeItemResDto>) {
                // getOrNull keeps short lists from throwing: [A, B, C] emits B, while [] or [A]
                // emits null.
                collector.emit(
                    value.getOrNull(1)
                )
            }
        })
    }

}
