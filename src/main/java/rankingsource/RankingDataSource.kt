package rankingsource

import com.hh.emo.lib.res.main.RankingItemResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.PagingStateUseCase

/**
 * The ranking page's data: the selected chart (0 daily, 1 weekly) and each chart's entries, best
 * first. The initial load runs through [PagingStateUseCase]; [refresh] reloads both charts.
 */
interface RankingDataSource : PagingStateUseCase {

    /** The selected chart: 0 the daily one, 1 the weekly one. */
    val tabIndex: MutableStateFlow<Int>

    /** Whether a pull-to-refresh is running. */
    val isRefreshingFlow: Flow<Boolean>

    /** Reloads both charts. */
    fun refresh()

}
