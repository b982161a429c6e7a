/*
 * Turns paged items into a LazyList content block that can be passed wherever a (LazyListScope) ->
 * Unit is expected. Items are emitted in a fixed order: header, data rows, an optional load-more
 * row, then an optional footer.
 */
package usecase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed

/** 内部类：负责把 pagingItems 转成 LazyListScope 的 items，并注入头尾 */
internal class PagingListContent<T : Any>(
    private val items: LazyPagingItems<T>,
    private val keyProvider: ((Int, T) -> Any)?,
    private val itemContent: @Composable LazyItemScope.(Int, T?) -> Unit,
    private val footContent: (@Composable LazyItemScope.() -> Unit)?,
    private val headerContent: @Composable LazyItemScope.() -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * The header item is always added. The footer is added only if given. The fixed string keys
     * must not also come from keyProvider, because LazyList keys must be unique.
     */
    override fun invoke(scope: LazyListScope) {
        // 头部
        scope.item(key = "headerContent") {
            headerContent()
        }
        // 数据
        scope.itemsIndexed(
            items = items,
            key = keyProvider,
            itemContent = itemContent,
        )
        // “正在加载更多”占位
        if (items.loadState.append is LoadState.Loading) {
            // Shown only while an append load is in progress.
            scope.item(key = "loadMoreContent", content = PagingPlaceholders.loadMoreContent)
        }
        // 底部
        footContent?.let {
            scope.item(key = "footContent") {
                it()
            }
        }
    }
}
