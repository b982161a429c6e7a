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
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import usecase.ConfirmAction
import mq.g_2
import mq.w0_2

/**
 * Every member forwards to delegate, so all report state and behaviour live in ReportUseCaseImpl.
 */
class ReportViewModel : BaseViewModel(), ReportUseCase {

    /**
     * Public so that ReportItemClick, SubmitCommentAction and OpenPageAction call delegate
     * directly. Those calls bypass the overrides here, so a change to an override does not reach
     * them.
     */
    @JvmField
    val delegate: ReportUseCase = ReportUseCaseImpl()

    override fun getTipEvents(): g_2<TipBean> {
        return delegate.getTipEvents()
    }

    override fun getFinishEvents(): g_2<Unit> {
        return delegate.getFinishEvents()
    }

    override fun showToast(content: String, length: Int) {
        delegate.showToast(content, length)
    }

    override fun getContentState(): g_2<String> {
        return delegate.getContentState()
    }

    /**
     * Returns nothing, while confirmDialog below returns the chosen ConfirmAction.
     */
    override suspend fun awaitConfirmDialog(title: StringItemDto?, content: StringItemDto?, confirmText: StringItemDto?, cancelText: StringItemDto?) {
        return delegate.awaitConfirmDialog(title, content, confirmText, cancelText)
    }

    override suspend fun confirmDialog(title: StringItemDto?, content: StringItemDto?, confirmText: StringItemDto?, cancelText: StringItemDto?): ConfirmAction {
        return delegate.confirmDialog(title, content, confirmText, cancelText)
    }

    override fun getResultFlow(): w0_2<ConfirmAction> {
        return delegate.getResultFlow()
    }

    override fun getLoadingState(): g_2<Boolean> {
        return delegate.getLoadingState()
    }

    override fun finish() {
        delegate.finish()
    }

    override fun getConfirmDialogState(): a0_2<ShowConfirmDialog> {
        return delegate.getConfirmDialogState()
    }

    override fun setLoading(isLoading: Boolean) {
        delegate.setLoading(isLoading)
    }

    override fun retryInit() {
        delegate.retryInit()
    }

    override fun submit(context: Context) {
        delegate.submit(context)
    }

    override fun showToastRes(message: Int, length: Int) {
        delegate.showToastRes(message, length)
    }

    override fun getReportType(): x_2<String> {
        return delegate.getReportType()
    }

    override fun getSelectedItem(): g_2<ReportItemResDto?> {
        return delegate.getSelectedItem()
    }

    /**
     * Any release work happens in the delegate.
     */
    override fun release() {
        delegate.release()
    }

    /**
     * Unlike the suspend dialog methods, content here must not be null. This call does not
     * suspend.
     */
    override fun confirmDialogOrError(title: StringItemDto?, content: StringItemDto, confirmText: StringItemDto?, cancelText: StringItemDto?) {
        delegate.confirmDialogOrError(title, content, confirmText, cancelText)
    }

    override fun getPageInitState(): a0_2<PageInitState> {
        return delegate.getPageInitState()
    }

    override fun itemClick(context: Context, id: String) {
        delegate.itemClick(context, id)
    }

    override fun getReportItems(): g_2<List<ReportItemResDto>> {
        return delegate.getReportItems()
    }

    override fun onContentChange(context: Context, content: String) {
        delegate.onContentChange(context, content)
    }
}
