package paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import usecase.CommonRefreshViewForDto1
import usecase.PagingDataSource
import usecase.PagingEvents
import usecase.PagingFlowProvider

/**
 * The paged list of a view model that gives its items through [PagingDataSource.pagingData]:
 * [CommonRefreshViewForDto1] over that flow, reloading on the view model's load-more and retry
 * events when it is also [PagingEvents].
 */
@Composable
fun <T : Any> CommonRefreshViewForVo1(
    modifier: Modifier,
    vm: PagingDataSource<T>,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    val provider = remember(vm) { DataSourceProvider(vm) }
    CommonRefreshViewForDto1(modifier, vm = provider, itemContent = itemContent)
}

/** [source] as the list's provider; its events are the source's own, when it has them. */
private class DataSourceProvider<T : Any>(private val source: PagingDataSource<T>) : PagingFlowProvider<T>, PagingEvents {

    override fun pagingFlow(): Flow<PagingData<T>> = source.pagingData()

    override fun triggerLoadMore() {
        (source as? PagingEvents)?.triggerLoadMore()
    }

    override fun loadMoreEvents(): Flow<Unit> = (source as? PagingEvents)?.loadMoreEvents() ?: emptyFlow()

    override fun retryEvents(): Flow<Unit> = (source as? PagingEvents)?.retryEvents() ?: emptyFlow()

    /** The source belongs to the page, which releases it. */
    override fun release() {
    }
}
