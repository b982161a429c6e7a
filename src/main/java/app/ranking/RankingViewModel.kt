/*
 * Combines three sources from RankingDataSourceImpl into one ranked list flow, then derives
 * per-position flows from it for the screen.
 */
package app.ranking

import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.hh.emo.lib.res.main.RankingItemResDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import app.mvvm.BaseViewModel
import rankingsource.RankingDataSource
import rankingsource.RankingDataSourceImpl

/**
 * The default argument builds one RankingDataSourceImpl, which serves both the interface
 * delegation and the combined flows.
 */
class RankingViewModel(
    private val usecase: RankingDataSourceImpl = RankingDataSourceImpl(),
) : BaseViewModel(), RankingDataSource by usecase {

    /** The ranking's data source, whose members this view model delegates to. */
    val delegate: RankingDataSource get() = usecase

    /**
     * combine emits nothing until all three sources have emitted, then recomputes on each new
     * value. Each derived flow below collects this cold flow separately.
     */
    val rankingFlow: Flow<List<RankingVo>> = combine(
        usecase.firstSource,
        usecase.secondSource,
        usecase.thirdSource,
    ) { index, dayList, weekList ->
        // CurrentDataListLambda picks the selected chart's list.
        @Suppress("UNCHECKED_CAST")
        CurrentDataListLambda(null).apply {
            label = index
            items = dayList
            alternate = weekList
        }.invokeSuspend() as List<RankingItemResDto>
    }.let { originFlow ->
        RankingListFlow(originFlow)
    }.flowOn(Dispatchers.IO)

    val firstFlow = RankingFirstFlow(rankingFlow).flowOn(Dispatchers.IO)

    val secondFlow = RankingSecondFlow(rankingFlow).flowOn(Dispatchers.IO)

    /**
     * Yields the entry at index 2 of each list, or null.
     */
    val thirdFlow = (FirstItemFlow(rankingFlow)).flowOn(Dispatchers.IO)

    /**
     * Yields every entry from index 3 onward.
     */
    val rankingListFlow = (FilteredListFlow(rankingFlow)).flowOn(Dispatchers.IO)

}
