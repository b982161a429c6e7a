package usecase

/**
 * 以下代码为数据加载更多时，如果滚动到页面底部获取下一页数据
 * */
data class PagingCarrier<T>(
    val userInteraction: LoadMoreCallback = object : LoadMoreCallback {
        /**
         * Does nothing, so loadMore() on a carrier built without a callback has no effect.
         */
        override fun loadMore() {

        }

    },
    val state: LoadState = LoadState.NONE,
    var dataList: List<T> = emptyList(),
) : LoadMoreCallback by userInteraction {

    // Keeps the callback and state and replaces only the list.
    fun <R> map(transform: (List<T>) -> List<R>): PagingCarrier<R> {
        val copy = this
        return PagingCarrier(
            userInteraction = copy.userInteraction,
            state = copy.state,
            dataList = transform(copy.dataList)
        )
    }

}
