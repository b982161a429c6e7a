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
    var state: LoadState = LoadState.NONE,
    var dataList: List<T> = emptyList(),
) : LoadMoreCallback by userInteraction {

    // The forms the paging use cases build a carrier in: with a callback that may be missing (no
    // more pages), or with the carrier's own callback, and the state named loadState.
    constructor(dataList: List<T>, loadState: LoadState, loadMoreCallback: LoadMoreCallback?) :
        this(userInteraction = loadMoreCallback ?: NoMorePages, state = loadState, dataList = dataList)

    constructor(loadState: LoadState, userInteraction: LoadMoreCallback, dataList: List<T>) :
        this(userInteraction = userInteraction, state = loadState, dataList = dataList)

    /** The load state (the same as [state]); a failed load-more sets it on the shown carrier. */
    var loadState: LoadState
        get() = state
        set(value) {
            state = value
        }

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

/** The callback of a carrier with no more pages: loading more does nothing. */
private object NoMorePages : LoadMoreCallback {
    override fun loadMore() {
    }
}
