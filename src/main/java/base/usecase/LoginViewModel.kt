package base.usecase

import android.content.Context
import app.mvvm.BaseViewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import forgotpassword.domain.ForgotPasswordUseCase
import forgotpassword.domain.ForgotPasswordUseCaseImpl
import kotlinx.coroutines.flow.Flow
import mq.w0_2
import usecase.ConfirmAction

/**
 * Implements ForgotPasswordUseCase by forwarding every call to delegate. The view model keeps no
 * state of its own, so all flows and holders come from one ForgotPasswordUseCaseImpl.
 */
class LoginViewModel: BaseViewModel(), ForgotPasswordUseCase {

    /**
     * Public so the action classes can call it directly. They reach the same instance as these
     * overrides.
     */
    val delegate: ForgotPasswordUseCase = ForgotPasswordUseCaseImpl()

    override fun getTipEvents(): Flow<TipBean> {
        return delegate.getTipEvents()
    }

    override fun getPageInitState(): StateHolder<PageInitState> {
        return delegate.getPageInitState()
    }

    override fun getDialogFlow(): StateHolder<ShowConfirmDialog> {
        return delegate.getDialogFlow()
    }

    override fun getResultFlow(): w0_2<ConfirmAction?> {
        return delegate.getResultFlow()
    }

    override fun getPhone(): StateHolder<String> {
        return delegate.getPhone()
    }

    override fun getCode(): StateHolder<String> {
        return delegate.getCode()
    }

    override fun getPassword(): StateHolder<String> {
        return delegate.getPassword()
    }

    override fun getCanSubmit(): Flow<Boolean> {
        return delegate.getCanSubmit()
    }

    override fun getLoadingState(): Flow<Boolean> {
        return delegate.getLoadingState()
    }

    override fun getCountdown(): Flow<Int> {
        return delegate.getCountdown()
    }

    override fun getCountdownFinished(): Flow<Boolean> {
        return delegate.getCountdownFinished()
    }

    override fun getFinishEvents(): Flow<Unit> {
        return delegate.getFinishEvents()
    }

    override fun showToast(content: String, duration: Int) {
        delegate.showToast(content, duration)
    }

    override fun requestFinish() {
        delegate.requestFinish()
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    override fun retryInit() {
        delegate.retryInit()
    }

    override fun sendCheckCode(context: Context) {
        delegate.sendCheckCode(context)
    }

    override fun submit(context: Context) {
        delegate.submit(context)
    }

    override fun showToastRes(resId: Int, duration: Int) {
        delegate.showToastRes(resId, duration)
    }

    /**
     * Suspends until the delegate returns and passes its ConfirmAction through, null included.
     */
    override suspend fun confirmDialog(
        title: StringItemDto,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?,
    ): ConfirmAction? {
        return delegate.confirmDialog(
            title = title,
            content = content,
            confirm = confirm,
            cancel = cancel,
        )
    }

    /**
     * Unlike confirmDialog, this returns no result. Exceptions from the delegate are not caught
     * here.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?,
    ): Unit {
        return delegate.confirmDialogOrError(
            title = title,
            content = content,
            confirm = confirm,
            cancel = cancel,
        )
    }

    /**
     * Does not suspend, and unlike the suspending variants it accepts a null title.
     */
    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirm: StringItemDto?,
        cancel: StringItemDto?,
    ) {
        delegate.postConfirmDialog(
            title = title,
            content = content,
            confirm = confirm,
            cancel = cancel,
        )
    }

    /**
     * Forwarded so the delegate is released together with this view model.
     */
    override fun release() {
        delegate.release()
    }


}
