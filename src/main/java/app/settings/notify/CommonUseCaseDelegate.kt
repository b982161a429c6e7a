package app.settings.notify

import app.mvvm.BaseViewModel
import app.usecase.AuditionPresenterDelegate
import usecase.CommonDialogUseCase
import usecase.CommonBaseUseCase
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import mq.w0_2

/**
 * Forwards every CommonDialogUseCase call to a single AuditionPresenterDelegate. Because this
 * class is a ViewModel, the delegate's flows and dialog state survive recomposition when it is
 * obtained through viewModel().
 */
class CommonUseCaseDelegate : BaseViewModel(), CommonDialogUseCase {

    /**
     * There is one delegate per view-model instance, and every flow returned below belongs to it,
     * so all collectors share its state.
     */
    private val delegate: CommonDialogUseCase = AuditionPresenterDelegate()

    override fun getDialogFlow(): a0_2<ShowConfirmDialog> {
        return delegate.getDialogFlow()
    }

    override fun getResultFlow(): w0_2<CommonBaseUseCase?> {
        return delegate.getResultFlow()
    }

    override suspend fun confirmDialog(
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
        cancelCode: StringItemDto?,
        okCode: StringItemDto?
    ): CommonBaseUseCase? {
        // Arguments are passed by name, so reordering parameters in either signature cannot swap
        // them.
        return delegate.confirmDialog(confirmText = confirmText, cancelText = cancelText, cancelCode = cancelCode, okCode = okCode)
    }

    override fun postConfirmDialog(
        confirmTextRes: StringItemDto?,
        content: StringItemDto,
        cancelCode: StringItemDto?,
        okCode: StringItemDto?
    ) {
        delegate.postConfirmDialog(confirmTextRes = confirmTextRes, content = content, cancelCode = cancelCode, okCode = okCode)
    }


    override suspend fun confirmDialogOrError(
        errorMsg: StringItemDto?,
        confirmTextRes: StringItemDto?,
        okCode: StringItemDto?,
        cancelCode: StringItemDto?
    ) {
        delegate.confirmDialogOrError(errorMsg = errorMsg, confirmTextRes = confirmTextRes, okCode = okCode, cancelCode = cancelCode)
    }

    override fun release() {
        delegate.release()
    }

    override fun getPageInitState(): a0_2<PageInitState> {
        return delegate.getPageInitState()
    }

    override fun retryInit() {
        delegate.retryInit()
    }

}
