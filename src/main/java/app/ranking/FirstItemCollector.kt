/*
 * For each upstream list, forwards the entry at index 2, or null when the list has fewer than
 * three entries.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector(val downstream: FlowCollector<RankingVo?>) : FlowCollector<List<RankingVo>> {
    override suspend fun emit(value: List<RankingVo>) {
        val ans = value.getOrNull(2)
        downstream.emit(ans)
    }
}
