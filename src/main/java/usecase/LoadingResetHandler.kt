/*
 * Completion callback that clears the owning pager's isBusy flag, whatever the cause.
 */
package usecase

class LoadingResetHandler(
        private val owner: PagingImpl<*, *>
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // 结束加载中
        owner.isBusy = false
    }

}
