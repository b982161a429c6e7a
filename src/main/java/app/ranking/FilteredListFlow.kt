/*
 * On collection, runs the upstream flow through a FilteredListCollector, so each list arrives
 * without its first three entries.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredListFlow(val upstream: Flow<List<RankingVo>>) : Flow<List<RankingVo>> {
    override suspend fun collect(collector: FlowCollector<List<RankingVo>>) {
        upstream.collect(FilteredListCollector(collector))
    }
}
