/*
 * Passes each upstream list downstream as a new list without its first three entries.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.FlowCollector

class FilteredListCollector(val downstream: FlowCollector<List<RankingVo>>) : FlowCollector<List<RankingVo>> {
    override suspend fun emit(value: List<RankingVo>) {
        val ans = ArrayList<RankingVo>()
        value.forEachIndexed { index, rankingVo ->
            if (index > 2) {
                ans.add(rankingVo)
            }
        }
        downstream.emit(ans)
    }
}
