/*
 * Fetches the two charts from AppApi into private state flows that are exposed only as read-only
 * flows. The daily chart is fetched first, then the weekly one. initData runs the first load.
 * refresh repeats the same load in a job while it raises the refreshing flag.
 */
package rankingsource

import app.service2.AppApi
import com.hh.emo.lib.res.main.RankingItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.LaunchContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * Loads the daily and weekly charts (`v1/ranking` with type [TYPE_DAY] or [TYPE_WEEK]).
 * [firstSource] is the selected chart, [secondSource] the daily entries, [thirdSource] the weekly.
 */
class RankingDataSourceImpl : CommonBaseUseCase(), RankingDataSource {

    /**
     * Starts at 0, so the daily chart is selected before any user choice.
     */
    override val tabIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    private val dayList = MutableStateFlow<List<RankingItemResDto>>(emptyList())

    private val weekList = MutableStateFlow<List<RankingItemResDto>>(emptyList())

    private val isRefreshing = MutableStateFlow(false)

    val firstSource: Flow<Int> get() = tabIndex

    val secondSource: Flow<List<RankingItemResDto>> get() = dayList

    val thirdSource: Flow<List<RankingItemResDto>> get() = weekList

    override val isRefreshingFlow: Flow<Boolean> get() = isRefreshing

    override suspend fun initData() {
        load()
    }

    private suspend fun load() {
        val api = ServiceManager.requiredGet(AppApi::class.java)
        // A list replaces its old value only after its call returns. If the daily call throws,
        // neither list changes.
        dayList.value = api.getRankingList(type = TYPE_DAY)
        // This runs after the daily call. If it fails, the new daily entries stay next to the old
        // weekly ones.
        weekList.value = api.getRankingList(type = TYPE_WEEK)
    }

    override fun refresh() {
        // Launched on the use case's job, so refresh returns at once and the load runs in the
        // background.
        job.launch(LaunchContext()) {
            isRefreshing.value = true
            try {
                load()
            } finally {
                isRefreshing.value = false
            }
        }
    }

    companion object {
        const val TYPE_DAY = 1
        const val TYPE_WEEK = 2
    }

}
