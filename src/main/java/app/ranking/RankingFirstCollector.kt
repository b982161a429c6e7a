/*
 * Passes on only the first ranking of each emitted list to the downstream collector, or null when
 * the list is empty.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.FlowCollector

class RankingFirstCollector(private val downstream: FlowCollector<RankingVo?>) :  FlowCollector<List<RankingVo>>{
    override suspend fun emit(value: List<RankingVo>) {
        downstream.emit(value.getOrNull(0))
    }
}
