package app.ui.common

import android.content.Context
import app.mvvm.BaseViewModel
import b4.g1_2
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import square.state.SquareStateUseCase
import square.state.SquareStateUseCaseImpl
import usecase.ConfirmAction
import usecase.PagingDataSource

/**
 * Every use-case member is forwarded unchanged to delegate; only pagingData differs, returning
 * mapped view objects instead of raw states.
 */
class SquareStateViewModel : BaseViewModel(), PagingDataSource<EmoStateVo>, SquareStateUseCase {

    /**
     * delegate must stay a SquareStateUseCaseImpl, since stateList casts it to read
     * dataListObservable; another implementation throws ClassCastException during construction.
     */
    val delegate: SquareStateUseCase = SquareStateUseCaseImpl()

    /**
     * Built once at construction, so every pagingData call returns this same flow object.
     */
    val stateList: Flow<g1_2<EmoStateVo>> = c0.c1_2.G(
        MappedFlow((delegate as SquareStateUseCaseImpl).dataListObservable),
        jq.p0_2.b
    )

    /**
     * These are delegate's raw StateDto pages, not the mapped ones; pagingData starts from
     * dataListObservable instead.
     */
    override val pagingFlow: Flow<g1_2<StateDto>>
        get() {
            return delegate.pagingFlow
        }

    override fun showMoreMenu(context: Context, targetUserId: String) {
        delegate.showMoreMenu(context, targetUserId)
    }

    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto?,
        positiveData: StringItemDto?,
        negativeData: StringItemDto?
    ): ConfirmAction {
        return delegate.confirmDialog(title, content, positiveData, negativeData)
    }

    override suspend fun showConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto?,
        positiveData: StringItemDto?,
        negativeData: StringItemDto?
    ) {
        delegate.showConfirmDialog(title, content, positiveData, negativeData)
    }

    override fun onItemFollowClick(context: Context?, userId: String?, follow: Boolean) {
        delegate.onItemFollowClick(context, userId, follow)
    }

    /**
     * Callers share the one stored flow rather than getting a new pipeline per call.
     */
    override fun pagingData(): Flow<g1_2<EmoStateVo>> {
        return stateList
    }

    override fun showDeleteMenu(context: Context, stateId: String) {
        delegate.showDeleteMenu(context, stateId)
    }

    override val pageInitState: a0_2<PageInitState>
        get() {
            return delegate.pageInitState
        }

    override val loadingState: Flow<Boolean>
        get() {
            return delegate.loadingState
        }

    override fun triggerLoadMore() {
        delegate.triggerLoadMore()
    }

    override val loadMoreEvents: Flow<Unit>
        get() {
            return delegate.loadMoreEvents
        }

    override fun release() {
        delegate.release()
    }

    override val resultFlow: StateFlow<ConfirmAction>
        get() {
            return delegate.resultFlow
        }

    override val finishEvents: Flow<Unit>
        get() {
            return delegate.finishEvents
        }

    override val tipEvents: Flow<TipBean>
        get() {
            return delegate.tipEvents
        }

    /**
     * content is non-null here, unlike the other dialog texts and unlike confirmDialog and
     * showConfirmDialog.
     */
    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        positiveData: StringItemDto?,
        negativeData: StringItemDto?
    ) {
        delegate.postConfirmDialog(title, content, positiveData, negativeData)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override val retryEvents: Flow<Unit>
        get() {
            return delegate.retryEvents
        }

    override fun retryInit() {
        delegate.retryInit()
    }

    override val dialogFlow: a0_2<ShowConfirmDialog>
        get() {
            return delegate.dialogFlow
        }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun showToastRes(resId: Int, duration: Int) {
        delegate.showToastRes(resId, duration)
    }

}
