/*
 * Turns each emitted list of ranking DTOs into view objects, one RankingVo per item's user, and
 * forwards the mapped list downstream with the same order and size.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.hh.emo.lib.res.main.RankingItemResDto
import kotlinx.coroutines.flow.FlowCollector

class RankingListCollector(private val downstream: FlowCollector<List<RankingVo>>) :  FlowCollector<List<RankingItemResDto>>{
    override suspend fun emit(value: List<RankingItemResDto>) {
        downstream.emit(value.map { RankingVo(it.user) })
    }
}
