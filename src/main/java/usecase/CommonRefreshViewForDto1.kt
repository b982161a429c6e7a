package usecase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * The paged list of [vm] in [CommonRefreshView]: its pages load as the list scrolls and a pull
 * refreshes it, each item drawn by [itemContent] below [headerContent]. A failed first load shows
 * the error view, which retries when tapped; an empty list shows [emptyContent] (or the common
 * empty view). A [vm] that is also [PagingEvents] reloads the list on its load-more events and
 * retries on its retry events.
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
    CommonRefreshView(
        modifier = modifier,
        dataList = dataList,
        useCase = vm as? PagingEvents,
        headerContent = headerContent,
        emptyContent = emptyContent,
        itemContent = itemContent,
    )
}
