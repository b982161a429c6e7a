/*
 * Acts as the My page's view model by forwarding each MyViewModelApi member it overrides to a
 * private MyViewModel. Flows, dialogs, loading state and banner clicks therefore all come from
 * that one object. MyActivity receives this class through getViewModelClass.
 */
package app.myview

import android.content.Context
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.MyBannerItemResDto
import kotlinx.coroutines.flow.Flow
import usecase.ConfirmAction
import app.mvvm.BaseViewModel
import app.my.MyViewModelApi
import app.my.MyViewModel

class MyPageViewModel : BaseViewModel(), MyViewModelApi {

    /**
     * Created once per MyPageViewModel and never reassigned, so every getter below reads the same
     * instance's state. The forwarding is written by hand rather than with Kotlin's by delegation,
     * so a member added to MyViewModelApi needs its own forwarder here unless BaseViewModel
     * already supplies one.
     */
    private val viewModelDelegate: MyViewModelApi = MyViewModel()

    override val finishEvents: Flow<Unit>
        get() = viewModelDelegate.finishEvents
    override val tipEvents: Flow<TipBean>
        get() = viewModelDelegate.tipEvents

    override fun showToast(content: String, type: Int) =
        viewModelDelegate.showToast(content, type)

    override val bannerList: Flow<List<MyBannerItemResDto>>
        get() = viewModelDelegate.bannerList

    /**
     * Suspends until the delegate's dialog call returns. The named arguments stop the three
     * nullable StringItemDto values from being swapped.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ) = viewModelDelegate.confirmDialogOrError(
        title = title,
        content = content,
        confirmText = confirmText,
        cancelText = cancelText,
    )

    override val resultFlow get() = viewModelDelegate.resultFlow

    /**
     * Non-suspending counterpart of the dialog calls: it hands the same four texts to the delegate
     * and returns whatever the delegate returns.
     */
    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ) = viewModelDelegate.postConfirmDialog(
        title = title,
        content = content,
        confirmText = confirmText,
        cancelText = cancelText,
    )

    override fun onMyBannerClick(
        context: Context?,
        target: MyBannerItemResDto,
    ) = viewModelDelegate.onMyBannerClick(
        context = context,
        target = target,
    )

    override fun requestFinish() = viewModelDelegate.requestFinish()

    override val dialogFlow get() = viewModelDelegate.dialogFlow

    override fun setLoading(isLoading: Boolean) = viewModelDelegate.setLoading(isLoading)

    override fun retryInit() = viewModelDelegate.retryInit()

    override fun showToastRes(messageRes: Int, type: Int) =
        viewModelDelegate.showToastRes(messageRes, type)

    /**
     * Passes context and target by position, so their order must match the delegate's parameter
     * order.
     */
    override fun onHomeBannerClick(
        context: Context?,
        target: HomeBannerItemResDto
    ) = viewModelDelegate.onHomeBannerClick(context, target)

    /**
     * Only forwards to the delegate; this class clears no state of its own.
     */
    override fun release() = viewModelDelegate.release()

    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ): ConfirmAction {
        return viewModelDelegate.confirmDialog(
            title = title,
            content = content,
            confirmText = confirmText,
            cancelText = cancelText,
        )
    }

    override val pageInitState: StateHolder<PageInitState>
        get() = viewModelDelegate.pageInitState
    override val loadingState: Flow<Boolean>
        get() = viewModelDelegate.loadingState
}
