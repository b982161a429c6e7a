/*
 * Shows a paged list inside a swipe-to-refresh container. It picks one of three bodies from the
 * paging state: an error view when the refresh load fails, an empty view when there are no items,
 * and a lazy column otherwise. CommonRefreshView does all the rendering. The two wrappers below
 * only turn their source's paging flow into LazyPagingItems, and they pass the source along as
 * PagingEvents when it implements that interface. Pull-to-refresh, a tap on the error view and the
 * source's event flows all end up calling refresh() or retry() on the same LazyPagingItems.
 */
package usecase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.xiaojinzi.support.ktx.LogUtil
import com.xiaojinzi.support.ktx.nothing
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import widget.CommonEmptyView
import widget.CommonErrorView

/**
 * 通用的常用的刷新的界面, 支持列表的空状态和错误重试
 * @param modifier 用作位置和样式的修饰符
 * @param dataList 分页数据
 * @param listState 列表的滚动状态对象, 可用来判断滚动的位置或者代码滚动等或者获取可见的最后一个或者第一个列表的 index 等
 * @param useCase 可选参数, 如果指定了, 会订阅它发出的事件来刷新或者重试 [dataList]
 * @param keyProvider 列表的 item 的 key
 * @param headerContent 作为列表的头部来显示
 * @param footContent 如果指定了就是存在这个 composable 作为列表的尾部来显示
 * @param emptyContent 如果指定了就是存在这个 composable 作为列表的空状态来显示
 * @param itemContent 列表的 item
 */
@Composable
fun <T : Any> CommonRefreshView(
    modifier: Modifier = Modifier,
    dataList: LazyPagingItems<T>,
    listState: LazyListState = rememberLazyListState(),
    useCase: PagingEvents? = null,
    keyProvider: ((index: Int, item: T) -> Any)? = null,
    headerContent: @Composable LazyItemScope.() -> Unit = {},
    footContent: (@Composable LazyItemScope.() -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, T) -> Unit,
) {
    // The indicator spins only while the refresh load state is Loading, so append or prepend loads
    // never show it.
    val refreshState = rememberSwipeRefreshState(
        isRefreshing = dataList.loadState.refresh is LoadState.Loading
    )
    // Without a useCase no events are collected, and refresh and retry come only from the swipe
    // gesture or the error view.
    if (useCase != null) {
        // 订阅用例的事件, 刷新或者重试列表
        LaunchedEffect(Unit) {
            // The surrounding LaunchedEffect is keyed on Unit, so both collections start once on
            // first composition and are not restarted if a different useCase is passed later. They
            // run in the effect's scope and stop when it leaves composition.
            useCase.loadMoreEvents().onEach {
                // Each loadMoreEvents emission reloads the whole list from the start through
                // refresh() rather than appending a page.
                dataList.refresh()
            }.launchIn(this)
            useCase.retryEvents().onEach {
                // retry() reruns only the loads that failed and keeps the items already loaded.
                dataList.retry()
            }.launchIn(this)
        }
    }

    // This line runs on every recomposition, so it logs each time the load state changes.
    LogUtil.d("refreshState = " + refreshState, "CommonRefreshUseCase")
    SwipeRefresh(
        state = refreshState,
        onRefresh = { dataList.refresh() },
        modifier = modifier,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        },
    ) {
        // A refresh error replaces the whole list even when items were loaded before. Tapping
        // anywhere on the full-size error view retries.
        if (dataList.loadState.refresh is LoadState.Error) {
            CommonErrorView(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { dataList.retry() }
                    .nothing(),
            )
        } else {
            // itemCount is also 0 while the first refresh is still loading, so the empty body
            // shows under the spinner until data arrives.
            if (dataList.itemCount == 0) {
                if (emptyContent == null) {
                    CommonEmptyView(
                        modifier = Modifier
                            .fillMaxSize()
                            .nothing(),
                    )
                } else {
                    emptyContent()
                }
            } else {
                // The header always takes list index 0, so listState indices run one ahead of the
                // paging index that is passed to itemContent.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nothing(),
                    state = listState,
                ) {
                    item {
                        headerContent()
                    }
                    // When keyProvider is null, items are keyed by position. A null item (a
                    // placeholder not loaded yet) renders nothing.
                    itemsIndexed(items = dataList, key = keyProvider) { index, item ->
                        if (item != null) {
                            itemContent(index, item)
                        }
                    }
                    if (footContent != null) {
                        item {
                            footContent()
                        }
                    }
                }
            }
        }
    }
}

/**
 * 这里实现了使用 [CommonRefreshView] 函数只需要提供一个分页使用组件即可
 */
@Composable
fun <T : Any> CommonPagingUseCase(
    modifier: Modifier = Modifier,
    commonPagingUseCase: CanSendCodeState<T>,
    keyProvider: ((index: Int, item: T) -> Any)? = null,
    headerContent: @Composable LazyItemScope.() -> Unit = {},
    footContent: (@Composable LazyItemScope.() -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, T) -> Unit,
) {
    // The safe cast gives null when the source does not implement PagingEvents, and then no events
    // are subscribed. No listState is passed, so a new remembered one is used.
    CommonRefreshView(
        modifier = modifier,
        dataList = commonPagingUseCase.dataList().collectAsLazyPagingItems(),
        useCase = commonPagingUseCase as? PagingEvents,
        keyProvider = keyProvider,
        headerContent = headerContent,
        footContent = footContent,
        emptyContent = emptyContent,
        itemContent = itemContent,
    )
}

/**
 * 这里实现了使用 [CommonRefreshView] 函数只需要提供一个分页使用组件即可
 */
@Composable
fun <T : Any> CommonPagingViewUseCase(
    modifier: Modifier = Modifier,
    commonPagingViewUseCase: PagingDataSource<T>,
    keyProvider: ((index: Int, item: T) -> Any)? = null,
    headerContent: @Composable LazyItemScope.() -> Unit = {},
    footContent: (@Composable LazyItemScope.() -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, T) -> Unit,
) {
    // This wrapper matches the one above, but the items come from pagingData() instead of
    // dataList().
    CommonRefreshView(
        modifier = modifier,
        dataList = commonPagingViewUseCase.pagingData().collectAsLazyPagingItems(),
        useCase = commonPagingViewUseCase as? PagingEvents,
        keyProvider = keyProvider,
        headerContent = headerContent,
        footContent = footContent,
        emptyContent = emptyContent,
        itemContent = itemContent,
    )
}
