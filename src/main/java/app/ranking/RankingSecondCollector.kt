/*
 * Forwards only the second ranking of each emitted list downstream, or null when the list has
 * fewer than two entries.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.FlowCollector

class RankingSecondCollector(private val downstream: FlowCollector<RankingVo?>) :  FlowCollector<List<RankingVo>>{
    override suspend fun emit(value: List<RankingVo>) {
        downstream.emit(value.getOrNull(1))
    }
}
