/*
 * Exposes the invite record contract on a BaseViewModel by forwarding each member to an
 * InviteRecordViewModel that it creates itself. No member adds logic of its own. Property getters
 * read the delegate's flows and state on each access, and methods pass their arguments through
 * unchanged. So all state, dialogs, toasts and paging live in the delegate, while screens collect
 * the flows from this view model.
 */
package app.invite3

import androidx.paging.PagingData
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import invite.InviteRecordContract
import invite.InviteRecordViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction
import app.mvvm.BaseViewModel

// 所有功能都转交给 InviteRecordViewModel
class InviteViewModel : BaseViewModel(),
    InviteRecordContract {

    /**
     * Created once with this view model and never replaced, so every forwarded flow and call
     * reaches the same instance.
     */
    private val delegate: InviteRecordContract = InviteRecordViewModel()

    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    override fun showToast(content: String, showType: Int) {
        delegate.showToast(content, showType)
    }

    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?
    ) {
        delegate.confirmDialogOrError(title, content, confirm, cancel)
    }

    /**
     * The getter returns the delegate's own flow, so anything emitted here goes straight into the
     * delegate's flow.
     */
    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = delegate.resultFlow

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?
    ) {
        delegate.postConfirmDialog(title, content, confirm, cancel)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override val dialogFlow: a0_2<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    override fun retryInit() {
        delegate.retryInit()
    }

    override fun showToastRes(resId: Int, showType: Int) {
        delegate.showToastRes(resId, showType)
    }

    override fun pagingFlow(): Flow<PagingData<ShareInviteRecordResDto>> = delegate.pagingFlow()

    /**
     * Forwarded only when called; nothing in this class calls it.
     */
    override fun release() {
        delegate.release()
    }

    /**
     * Suspends until the delegate returns the chosen ConfirmAction.
     */
    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?
    ): ConfirmAction {
        return delegate.confirmDialog(title, content, confirm, cancel)
    }

    override val pageInitState: a0_2<PageInitState>
        get() = delegate.pageInitState

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState
}
