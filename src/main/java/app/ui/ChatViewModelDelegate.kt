/*
 * Exposes a price-setting screen's state and commands through a BaseViewModel by forwarding each
 * PriceSetUseCase member it overrides to one private PriceSetUseCaseImpl instance. Flows and state
 * holders are read through getters on every access, so callers get whatever objects the inner
 * instance holds at that moment. Commands such as adjustPrice, submit and the dialog helpers pass
 * their arguments through unchanged and add no logic of their own. Any ordering or lifecycle rule,
 * such as when release must be called, therefore lives in the inner implementation.
 */
package app.ui

import android.content.Context
import app.mvvm.BaseViewModel
import app.priceset.PriceSetUseCase
import app.priceset.PriceSetUseCaseImpl
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction

class ChatViewModelDelegate : BaseViewModel(), PriceSetUseCase {

    /**
     * Created along with the delegate and never replaced, so every forwarded call and flow shares
     * this single instance's state.
     */
    private val viewModel: PriceSetUseCase = PriceSetUseCaseImpl()

    override val finishEvents: Flow<Unit>
        get() = viewModel.finishEvents

    override val priceRangeFlow: Flow<Pair<Int, Int>?>
        get() = viewModel.priceRangeFlow

    override val priceState: StateHolder<Float>
        get() = viewModel.priceState

    override val videoPriceFlow: Flow<Int?>
        get() = viewModel.videoPriceFlow

    override val loadingState: Flow<Boolean>
        get() = viewModel.loadingState

    override val tipEvents: Flow<TipBean>
        get() = viewModel.tipEvents

    /**
     * Returned as the mutable type, so callers can emit into the inner instance's result stream
     * directly rather than through a method.
     */
    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = viewModel.resultFlow

    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = viewModel.dialogFlow

    override val pageInitState: StateHolder<PageInitState>
        get() = viewModel.pageInitState

    override fun showToast(content: String, duration: Int) {
        viewModel.showToast(content, duration)
    }

    override fun showToastRes(resId: Int, duration: Int) {
        viewModel.showToastRes(resId, duration)
    }

    override fun setLoading(loading: Boolean) {
        viewModel.setLoading(loading)
    }

    override fun requestFinish() {
        viewModel.requestFinish()
    }

    override fun adjustPrice(decrease: Boolean) {
        viewModel.adjustPrice(decrease)
    }

    override fun submit(context: Context) {
        viewModel.submit(context)
    }

    /**
     * Forwards cleanup to the inner instance, because the delegate holds no resources of its own
     * to free.
     */
    override fun release() {
        viewModel.release()
    }

    override fun retryInit() {
        viewModel.retryInit()
    }

    /**
     * Title is nullable here as in postConfirmDialog; both signatures must match the interface.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        viewModel.confirmDialogOrError(title, content, confirmText, cancelText)
    }

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) {
        viewModel.postConfirmDialog(title, content, confirmText, cancelText)
    }

    /**
     * Suspends for as long as the inner instance's confirmDialog does, then returns its
     * ConfirmAction unchanged.
     */
    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ): ConfirmAction {
        return viewModel.confirmDialog(title, content, confirmText, cancelText)
    }
}
