/*
 * On collection, runs the upstream flow through a FirstItemCollector, so each list arrives as its
 * index-2 entry or null.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstItemFlow(val upstream: Flow<List<RankingVo>>) : Flow<RankingVo?> {
    override suspend fun collect(collector: FlowCollector<RankingVo?>) {
        upstream.collect(FirstItemCollector(collector))
    }
}
