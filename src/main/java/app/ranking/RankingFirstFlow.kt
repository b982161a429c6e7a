/*
 * Wraps a flow of ranking lists so that collectors receive only the leading entry of each list,
 * through RankingFirstCollector. Empty lists yield null.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankingFirstFlow(private val source: Flow<List<RankingVo>>) : Flow<RankingVo?> {
    override suspend fun collect(collector: FlowCollector<RankingVo?>) {
        source.collect(RankingFirstCollector(collector))
    }
}
