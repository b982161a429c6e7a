package usecase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.dialog.ui.showErrorView
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The paged list of [vm]: its pages load as the list scrolls, each item drawn by [itemContent]
 * below [headerContent]. A failed first load shows the error view, which retries when tapped.
 * With [emptyContent], an empty list once loaded shows it instead. Pulling the list down reloads it. A [vm] that is also
 * [PagingEvents] reloads the list on its load-more events and retries on its retry events.
 */
@Composable
fun <T : Any> CommonRefreshViewForDto1(
    modifier: Modifier = Modifier,
    vm: PagingFlowProvider<T>,
    headerContent: @Composable LazyItemScope.() -> Unit = {},
    emptyContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    // One flow per view model: asking again would start the paging over.
    val dataList = remember(vm) { vm.pagingFlow() }.collectAsLazyPagingItems()
    if (vm is PagingEvents) {
        LaunchedEffect(vm) {
            vm.loadMoreEvents().onEach { dataList.refresh() }.launchIn(this)
            vm.retryEvents().onEach { dataList.retry() }.launchIn(this)
        }
    }
    if (dataList.loadState.refresh is LoadState.Error) {
        Box(modifier = modifier.clickable { dataList.retry() }, contentAlignment = Alignment.Center) {
            showErrorView()
        }
        return
    }
    if (emptyContent != null && dataList.itemCount == 0 && dataList.loadState.refresh is LoadState.NotLoading) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            emptyContent()
        }
        return
    }
    // Pulled down, the list loads anew (CommonRefreshView's pull-to-refresh); the indicator shows
    // while a full refresh loads.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = dataList.loadState.refresh is LoadState.Loading),
        onRefresh = { dataList.refresh() },
        modifier = modifier,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { headerContent() }
            itemsIndexed(dataList) { index, item ->
                if (item != null) {
                    itemContent(index, item)
                }
            }
        }
    }
}
