/*
 * Provides a BaseViewModel that meets ViewModelContract by forwarding each overridden member to
 * one ViewModelDelegate. The result, dialog and page-init flows are getters, so each read returns
 * what the delegate currently holds. All dialog, retry and release calls run on that same
 * delegate, which means its state is shared across them.
 */
package app.account

import app.mvvm.BaseViewModel
import app.viewmodel.ViewModelContract
import app.viewmodel.ViewModelDelegate
import com.xiaojinzi.support.bean.StringItemDto

/**
 * 把通用用例的接口全部转发给委托对象
 */
class CommonUseCaseDelegate : BaseViewModel(), ViewModelContract {

    /**
     * Created once per view model and never replaced, so every forwarded call sees the same state.
     */
    private val delegate: ViewModelContract = ViewModelDelegate()

    override val resultFlow get() = delegate.resultFlow

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.postConfirmDialog(title, content, confirmText, cancelText)

    override val dialogFlow get() = delegate.dialogFlow

    override val pageInitState get() = delegate.pageInitState

    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.confirmDialog(title, content, confirmText, cancelText)

    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.confirmDialogOrError(title, content, confirmText, cancelText)

    override fun retryInit() = delegate.retryInit()

    override fun release() = delegate.release()


}
