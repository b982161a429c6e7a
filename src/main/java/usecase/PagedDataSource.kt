/*
 * Subclasses load numbered pages and transform their items. pagedFlow feeds both into a Pager
 * whose IntPagingUseCase sources start at page 1, call loadPage then processItems, and stop at a
 * page shorter than pageSize.
 */
package usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

abstract class PagedDataSource<OriginalValue : Any, ProcessedValue : Any>(
    val pageSize: Int = 20
) {

    abstract suspend fun loadPage(
        pageNumber: Int,
        loadSize: Int
    ): List<OriginalValue>

    abstract fun processItems(
        items: List<OriginalValue>
    ): List<ProcessedValue>

    fun pagedFlow(): Flow<PagingData<ProcessedValue>>{
        // The factory makes a new source for each refresh, and a prefetchDistance of one page
        // starts the next load early.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize
            ),
            initialKey = 1,
            pagingSourceFactory = {
                IntPagingUseCase(
                    dataSource = this@PagedDataSource as PagedDataSource<Any, Any>
                )
            },
        ).flow as Flow<PagingData<ProcessedValue>>
    }

}
