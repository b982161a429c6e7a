/*
 * Pages messages forward using an object key instead of a page number. Each load passes the
 * previous key and Paging's load size to service.r, and np.s_2.K builds the next key from the
 * returned list. prevKey is always null, so paging only moves forward.
 */
package usecase

import android.support.v4.media.c_2
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * 这里的 key 就不是 int 类型的标识,而是具体的对象
 */
class MessagePagingUseCase(
    val service: c_2
) : PagingSource<Any, Any>() {

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        // A result shorter than loadSize ends paging: asking for 60 and getting 12 gives nextKey
        // null.
        return try {
            // 起始 item 标识
            val currentItem: Any? = params.key
            // 请求的数量
            val pageSize = params.loadSize
            // 获取数据
            val messages = service.r(currentItem, pageSize)
            // 加入获取到的数据小于每页的数量,说明没有更多的数据了,下一页就是 null 了
            val nextKey = if (messages.size < pageSize) null else np.s_2.K(messages)
            LoadResult.Page(
                data = messages,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (ex: Exception) {
            // Any exception from the service turns into LoadResult.Error, so Paging reports it as
            // a load error.
            LoadResult.Error(ex)
        }
    }

    /**
     * 下拉刷新时指定起始 key
     */
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
        // A null key makes every refresh start again from the first load, whatever was shown.
        return null
    }

}
