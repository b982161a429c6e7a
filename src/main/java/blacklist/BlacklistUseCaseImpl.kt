/*
 * Implements the blacklist contract by passing loading, toast, finish and tip state to a
 * UiControllerImpl and load-more and retry events to a PagingViewModel, while exposing a paged
 * flow built from BlacklistPager. Unblocking clears the held item, shows loading, calls
 * removeBlack through AppApi, then triggers a load-more. When that work completes, loading is
 * hidden and any error is shown. release tears down the base class first, then both delegates.
 */
package blacklist

import androidx.paging.PagingData

import com.hh.emo.lib.res.user.BlackItemDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.r_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import app.mvvm.UiController
import app.mvvm.UiControllerImpl

import app.service2.AppApi

import usecase.CommonBaseUseCase
import usecase.PagingEvents
import usecase.PagingViewModel

import app.util2.showErrorToast

class BlacklistUseCaseImpl : CommonBaseUseCase(), BlacklistUseCase {
    private val stateDelegate: UiController = UiControllerImpl()
    private val pagingDelegate: PagingEvents = PagingViewModel()

    /**
     * Built once per instance, so every call to pagingFlow returns the same flow.
     */
    private val blacklistFlow = BlacklistPager().pagedFlow()
    private val blockItem: b0_2<BlackItemDto?> = h0_2.a(null, false)

    override suspend fun initData() {
    }

    override fun unblockUser(dto: BlackItemDto) {
        scope.launch(r_2()) {
            // Cleared before the request starts, so the held item is dropped whatever the
            // removal's outcome.
            blockItem.value = null
            stateDelegate.setLoading(true)
            j0_2.b {
                val userApi = ServiceManager.requiredGet(AppApi::class.java)
                userApi.removeBlack(dto.id)
            }
            // Reached only if the block above returns normally; a thrown error ends the coroutine
            // before the list is asked to load more.
            pagingDelegate.triggerLoadMore()
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast()
            }
            stateDelegate.setLoading(false)
        }
    }

    override fun pagingFlow(): Flow<PagingData<BlackItemDto>> = blacklistFlow

    override val loadingState: Flow<Boolean> get() = stateDelegate.loadingState

    override fun setLoading(isLoading: Boolean) = stateDelegate.setLoading(isLoading)

    override fun requestFinish() = stateDelegate.requestFinish()

    override val finishEvents: Flow<Unit> get() = stateDelegate.finishEvents

    override fun showToastRes(resId: Int, duration: Int)
        = stateDelegate.showToastRes(resId, duration)

    override fun showToast(content: String, duration: Int)
        = stateDelegate.showToast(content, duration)

    override fun loadMoreEvents(): Flow<Unit> = pagingDelegate.loadMoreEvents()

    override fun retryEvents(): Flow<Unit> = pagingDelegate.retryEvents()

    override val tipEvents: Flow<TipBean> get() = stateDelegate.tipEvents

    override fun triggerLoadMore() = pagingDelegate.triggerLoadMore()

    override fun release() {
        super.release()
        stateDelegate.release()
        pagingDelegate.release()
    }

    override fun blockedItemState(): a0_2<BlackItemDto?> = blockItem
}
