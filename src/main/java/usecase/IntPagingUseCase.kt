package usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.xiaojinzi.support.ktx.LogSupport
import com.xiaojinzi.support.ktx.runSuspendBlock

/**
 * Adapts a PagedDataSource to Paging with page numbers starting at 1 as keys.
 */
class IntPagingUseCase(
    val dataSource: PagedDataSource<Any, Any>
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // 起始页码，如果为 null, 就指定为 1
            val currentPageNumber: Int = params.key ?: 1
            LogSupport.log("page load currentPageNumber = $currentPageNumber", "CommonRefreshUseCase")
            // 请求的数量: every page, the first too, is one page of the data source, so page numbers
            // and sizes agree (Paging asks a larger first load, which would overlap page 2)
            val pageSize = dataSource.pageSize
            // 上一页
            val prePageNumber = if (currentPageNumber == 1) null else currentPageNumber - 1
            // 获取数据
            val originArticles = runSuspendBlock {
                // 核心方法，获取页码为 currentPageNumber 的数据
                dataSource.loadPage(currentPageNumber, pageSize)
            }
            // 加入获取到的数据小于每页的数量,说明没有更多的数据了,下一页就是 null 了,否则就是当前页数加1
            val nextPageNumber = if (originArticles.size < pageSize) null else currentPageNumber + 1
            LogSupport.log("page load prePageNumber = $prePageNumber", "CommonRefreshUseCase")
            LogSupport.log("page load nextPageNumber = $nextPageNumber", "CommonRefreshUseCase")
            // A page shorter than pageSize ends paging. With pageSize 20, getting 20 items sets
            // nextKey to page + 1, and getting 7 sets it to null. A full final page therefore
            // costs one extra, empty load.
            LoadResult.Page(
                data = dataSource.processItems(originArticles),
                prevKey = prePageNumber,
                nextKey = nextPageNumber
            )
        } catch (ex: Exception) {
            LogSupport.log("page load error = ${ex.message}", "CommonRefreshUseCase")
            ex.printStackTrace()
            // Failures from loadPage or processItems become an error state instead of ending the
            // flow.
            LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A refresh always restarts at page 1, whatever position was being viewed.
        return 1
    }

}
