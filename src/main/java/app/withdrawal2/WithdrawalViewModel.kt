/*
 * Implements WithdrawalContract by forwarding each member to one WithdrawalUseCaseImpl it creates,
 * and adds no logic of its own. The page's actions call the form methods and pass a Context on
 * each call. The streams for account, count, config, balance, pop info, loading and events are
 * read straight from that same use case instance. Dialog, toast, tip and finish members pass
 * through the same way, so every caller works with one shared set of state.
 */
package app.withdrawal2

import android.content.Context
import app.mvvm.BaseViewModel
import app.withdrawal.WithdrawalContract
import app.withdrawal.WithdrawalUseCaseImpl
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.user.module.withdrawal.domain.WithdrawalPopInfoDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction

class WithdrawalViewModel : BaseViewModel(), WithdrawalContract {

    /**
     * Holds the use case instance, created once per view model, so each getter below reads the
     * same objects from it.
     */
    private val viewModel = WithdrawalUseCaseImpl()

    override fun showToast(content: String, duration: Int) {
        viewModel.showToast(content, duration)
    }

    override val pageInitState: StateHolder<PageInitState>
        get() = viewModel.pageInitState

    /**
     * Suspending form that returns the use case's ConfirmAction; postConfirmDialog is the
     * non-suspending variant.
     */
    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ): ConfirmAction {
        return viewModel.confirmDialog(title, content, confirmText, cancelText)
    }

    /**
     * A getter, not a stored field, so each read goes to the use case.
     */
    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = viewModel.dialogFlow

    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = viewModel.resultFlow

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        return viewModel.postConfirmDialog(title, content, confirmText, cancelText)
    }

    override fun release() {
        viewModel.release()
    }

    override val tipEvents: Flow<TipBean>
        get() = viewModel.tipEvents

    override fun showToastRes(resId: Int, duration: Int) {
        viewModel.showToastRes(resId, duration)
    }

    override fun requestFinish() {
        viewModel.requestFinish()
    }

    override val finishEvents: Flow<Unit>
        get() = viewModel.finishEvents

    /**
     * Unlike confirmDialog, hands no ConfirmAction back to the caller.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        return viewModel.confirmDialogOrError(title, content, confirmText, cancelText)
    }

    override val accountFlow: Flow<WithdrawalAccountResDto?>
        get() = viewModel.accountFlow

    override val countFlow: Flow<Int?>
        get() = viewModel.countFlow

    override val configFlow: Flow<WithdrawalConfigResDto?>
        get() = viewModel.configFlow

    override val balanceFlow: Flow<Float?>
        get() = viewModel.balanceFlow

    override val popInfoFlow: StateHolder<WithdrawalPopInfoDto?>
        get() = viewModel.popInfoFlow

    override val loadingState: Flow<Boolean>
        get() = viewModel.loadingState

    override fun setLoading(loading: Boolean) {
        viewModel.setLoading(loading)
    }

    /**
     * PayPageInitEffect collects this to clear focus and hide the keyboard on each value.
     */
    override val eventFlow: Flow<Unit>
        get() = viewModel.eventFlow

    /**
     * The form actions take the Context from the caller, and this class never stores it.
     */
    override fun submit(context: Context) {
        viewModel.submit(context)
    }

    /**
     * OpenPageAction calls this after hiding the keyboard; BindAlipayAction calls
     * setAllWithdrawalNumber.
     */
    override fun submitPrepare(context: Context) {
        viewModel.submitPrepare(context)
    }

    override fun setAllWithdrawalNumber(context: Context) {
        viewModel.setAllWithdrawalNumber(context)
    }

    /**
     * Takes null, though InputChangeHandler passes each text change as a non-null string.
     */
    override fun setNewWithdrawalNumber(message: String?) {
        viewModel.setNewWithdrawalNumber(message)
    }

    override fun retryInit() {
        viewModel.retryInit()
    }

}
