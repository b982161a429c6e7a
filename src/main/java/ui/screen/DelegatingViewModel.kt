/*
 * Gives a BaseViewModel the AppUpdateViewModel contract by forwarding each member to one
 * AppUpdateViewModelImpl created with the instance. It keeps no state of its own: each property
 * getter reads the delegate's holder on every access. As a result, observers of this class and the
 * delegate share the same flows and state holders. Method calls run in the delegate in the order
 * callers make them.
 */
package ui.screen

import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.ValueHolder
import mq.g_2
import kotlinx.coroutines.flow.MutableSharedFlow
import app.mvvm.BaseViewModel
import update.AppUpdateViewModel
import app.update.AppUpdateViewModelImpl
import usecase.ConfirmAction

/**
 * Forwarding is written out member by member rather than with `by`, so each forwarded member needs
 * its own override here.
 */
class DelegatingViewModel : BaseViewModel(), AppUpdateViewModel {

    /**
     * Created once per instance and never reassigned, so every forwarded call reaches the same
     * implementation object.
     */
    val delegate: AppUpdateViewModel = AppUpdateViewModelImpl()

    override val pageInitState: StateHolder<PageInitState>
        get() = delegate.pageInitState

    override fun retryInit() {
        delegate.retryInit()
    }

    override fun downloadOrInstall() {
        delegate.downloadOrInstall()
    }


    /**
     * Only the delegate's release is called. Nothing held by BaseViewModel is released by this
     * method.
     */
    override fun release() {
        delegate.release()
    }

    /**
     * Suspends until the delegate returns the ConfirmAction. Title, cancel and ok texts may be
     * null, but content is required.
     */
    override suspend fun confirmDialog(
        titleStr: StringItemDto?,
        content: StringItemDto,
        cancelStr: StringItemDto?,
        okStr: StringItemDto?
    ): ConfirmAction {
        return delegate.confirmDialog(
            titleStr,
            content,
            cancelStr,
            okStr
        )
    }

    override val tipEvents: g_2<TipBean>
        get() = delegate.tipEvents
    override fun appUpdateResult(): ValueHolder<AppUpdateResDto> = delegate.appUpdateResult()

    override val downloadProgressObservableDto: g_2<DownloadProgressTask>
        get() = delegate.downloadProgressObservableDto

    /**
     * Posts the dialog without waiting for its answer.
     */
    override fun postConfirmDialog(
        titleStr: StringItemDto?,
        content: StringItemDto,
        cancelStr: StringItemDto?,
        okStr: StringItemDto?
    ) {
        delegate.postConfirmDialog(
            titleStr,
            content,
            cancelStr,
            okStr
        )
    }

    /**
     * Returns Unit. Whatever result or error the delegate produces is handled inside the delegate.
     */
    override suspend fun confirmDialogOrError(
        titleStr: StringItemDto?,
        content: StringItemDto,
        cancelStr: StringItemDto?,
        okStr: StringItemDto?
    ) {
        delegate.confirmDialogOrError(
            titleStr,
            content,
            cancelStr,
            okStr
        )
    }

    /**
     * The delegate's own MutableSharedFlow, so emitting into it from here reaches the delegate's
     * collectors.
     */
    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = delegate.resultFlow

    override val finishEvents: g_2<Unit>
        get() = delegate.finishEvents

    override fun requestFinish() {
        delegate.requestFinish()
    }

    /**
     * Nullable holder, shared with the delegate; it may hold null instead of a ShowConfirmDialog.
     */
    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun setLoading(loadingEnable: Boolean) {
        delegate.setLoading(loadingEnable)
    }

    override val loadingState: g_2<Boolean>
        get() = delegate.loadingState

    /**
     * Content and duration are passed to the delegate unchanged; showToastRes below does the same
     * with a resource id.
     */
    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun showToastRes(contentRes: Int, duration: Int) {
        delegate.showToastRes(contentRes, duration)
    }

}
