/*
 * Maps each list from the source to its element at index 1, the second item, and emits null
 * whenever that list has fewer than two items.
 */
package recharge.domain

import com.hh.emo.lib.res.user.RechargeItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 源列表中下标为 1 的项, 列表不够长时为 null
 */
internal class FirstItemFlow(
    private val source: Flow<List<RechargeItemResDto>>,
) : Flow<RechargeItemResDto?> {
    override suspend fun collect(collector: FlowCollector<RechargeItemResDto?>) {
        source.collect { list ->
            collector.emit(list.getOrNull(1))
        }
    }
}
