/*
 * Turns a flow of raw ranking DTO lists into a flow of RankingVo lists. Each collect subscribes to
 * the source once and maps every emission through RankingListCollector.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.hh.emo.lib.res.main.RankingItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankingListFlow(private val source: Flow<List<RankingItemResDto>>) : Flow<List<RankingVo>> {
    override suspend fun collect(collector: FlowCollector<List<RankingVo>>) {
        source.collect(RankingListCollector(collector))
    }
}
