/*
 * Visitor screen view model that forwards paging, VIP status observation, load-more, retry and
 * release calls to a private VisitorsUseCaseImpl. Each view model creates its own instance of that
 * implementation.
 */
package app.lock

import app.mvvm.BaseViewModel
import app.visitors.VisitorsUseCase
import app.visitors.VisitorsUseCaseImpl

class VisitorViewModel : BaseViewModel(), VisitorsUseCase {
    private val delegate: VisitorsUseCase = VisitorsUseCaseImpl()

    override fun pagingFlow() = delegate.pagingFlow()
    override fun observeNotVip(): kotlinx.coroutines.flow.Flow<Boolean> = delegate.observeNotVip()
    override fun triggerLoadMore() = delegate.triggerLoadMore()
    override fun loadMoreEvents() = delegate.loadMoreEvents()
    override fun retryEvents() = delegate.retryEvents()
    override fun release() = delegate.release()
}
