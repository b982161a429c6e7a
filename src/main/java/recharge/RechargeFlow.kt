package recharge

import com.hh.emo.lib.res.user.RechargeItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the second item of each list, or null when the list has fewer items.
class RechargeFlow(
    private val flow: Flow<List<RechargeItemResDto>>
) : Flow<RechargeItemResDto?> {


    override suspend fun collect(collector: FlowCollector<RechargeItemResDto?>) {
        flow.collect(
            object : FlowCollector<List<RechargeItemResDto>> {

                override suspend fun emit(value: List<RechargeItemResDto>) {
                    // getOrNull(1) yields null for empty or one-item lists instead of throwing, so
                    // each upstream list gives exactly one emission.
                    collector.emit(value.getOrNull(1))
                }

            }
        )
    }

}
