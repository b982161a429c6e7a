/*
 * Implements ReportUseCase by forwarding every member to one ReportUseCaseImpl created with the
 * view model. The properties are getters, so each read returns what the delegate holds at that
 * moment. The delegate is also public, and OpenPageAction, ReportItemClick and SubmitCommentAction
 * call it directly. Both routes reach the same object, so loading, selection and content state
 * stay in one place.
 */
package app.feedback

import android.content.Context
import app.mvvm.BaseViewModel
import app.report2.ReportUseCase
import app.report2.ReportUseCaseImpl
import com.hh.emo.lib.res.main.ReportItemResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction

class ReportViewModel : BaseViewModel(), ReportUseCase {

    /**
     * Created once per view model and never replaced, since it is a val.
     */
    @JvmField
    val delegate: ReportUseCase = ReportUseCaseImpl()

    /**
     * CommonContentEffect collects tipEvents, finishEvents and loadingState when the owner is a
     * UiController.
     */
    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    override fun showToast(content: String, length: Int) {
        delegate.showToast(content, length)
    }

    override val contentState: Flow<String?>
        get() = delegate.contentState

    override fun postConfirmDialog(title: StringItemDto?, content: StringItemDto, confirmText: StringItemDto?, cancelText: StringItemDto?) {
        return delegate.postConfirmDialog(title, content, confirmText, cancelText)
    }

    override suspend fun confirmDialog(title: StringItemDto?, content: StringItemDto, confirmText: StringItemDto?, cancelText: StringItemDto?): ConfirmAction {
        return delegate.confirmDialog(title, content, confirmText, cancelText)
    }

    /**
     * Returns the delegate's own mutable flow, so emits through this property reach the delegate
     * directly.
     */
    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = delegate.resultFlow

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun setLoading(isLoading: Boolean) {
        delegate.setLoading(isLoading)
    }

    override fun retryInit() {
        delegate.retryInit()
    }

    /**
     * OpenPageAction calls the delegate's submit directly and reaches the same code as this
     * method.
     */
    override fun submit(context: Context) {
        delegate.submit(context)
    }

    override fun showToastRes(message: Int, length: Int) {
        delegate.showToastRes(message, length)
    }

    override val reportType: x_2<String>
        get() = delegate.reportType

    override val selectedItem: Flow<ReportItemResDto?>
        get() = delegate.selectedItem

    override fun release() {
        delegate.release()
    }

    /**
     * Like the other dialog methods, content here must not be null.
     */
    override suspend fun confirmDialogOrError(title: StringItemDto?, content: StringItemDto, confirmText: StringItemDto?, cancelText: StringItemDto?) {
        delegate.confirmDialogOrError(title, content, confirmText, cancelText)
    }

    override val pageInitState: StateHolder<PageInitState>
        get() = delegate.pageInitState

    /**
     * ReportItemClick calls the delegate's itemClick directly with the same arguments.
     */
    override fun itemClick(context: Context, id: String) {
        delegate.itemClick(context, id)
    }

    override val reportItems: Flow<List<ReportItemResDto>>
        get() = delegate.reportItems

    /**
     * SubmitCommentAction sends each text change straight to the delegate's onContentChange.
     */
    override fun onContentChange(context: Context, content: String) {
        delegate.onContentChange(context, content)
    }
}
