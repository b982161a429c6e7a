/*
 * Wraps paged list content in a Box and asks the carrier for more data during composition. It does
 * this only when the list's last visible item is the last item.
 */
package usecase

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.ktx.w_2

@Composable
fun <T : Any> PagingList(
    modifier: Modifier = Modifier,
    dataList: PagingCarrier<T>,
    state: LazyListState,
    content: @Composable BoxScope.() -> Unit,
) {
    // ---------- 监听页面是否滚动到底部 ----------
    if (dataList.state != LoadState.LOADING_MORE &&
        dataList.state != LoadState.LOAD_MORE_END
    ) {
        val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
        // For 20 items, index 19 visible means bottom; an empty list gives null, which never
        // equals -1.
        val isAtBottom = lastVisibleItem?.index == state.layoutInfo.totalItemsCount - 1
        if (isAtBottom) {
            w_2.a("调用 dataList.loadMore()", "CommonRefreshUseCase2")
            // Skipped while the state is LOADING_MORE or LOAD_MORE_END.
            dataList.loadMore()
        }
    }

    Box(
        modifier = modifier
    ) {
        content()
    }

}
