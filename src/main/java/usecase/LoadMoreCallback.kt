package usecase

/**
 * [LoadMoreCallback]。加载更多的回调
 */
interface LoadMoreCallback {

    /**
     * 加载更多
     */
    fun loadMore()

}
