/*
 * Runs the share screen. Share info stored in shareInfoState is turned into items by
 * ShareItemsFlow on Dispatchers.Default and held in shareItemsState. A click finds the item by
 * uid, then either shares through the platform's ShareService or copies the link. After that it
 * always asks the screen to finish. All UiController members forward to the view, which is
 * released together with the use case.
 */
package share

import androidx.annotation.StringRes
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.ShareService
import app.service.ClipboardService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.common.res.share.PlatformShareInfoDto
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto
import com.xiaojinzi.module.share.module.share.domain.CopyLinkShareItemDto
import com.xiaojinzi.module.share.module.share.domain.PlatformShareItemDto
import com.xiaojinzi.module.share.module.share.domain.ShareItemDto
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * Defaults to a new UiControllerImpl when no controller is passed in.
 */
class ShareUseCaseImpl constructor(
    /**
     * 实际承载 [UiController] 的对象
     */
    private val view: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), ShareUseCase {

    private val shareInfoState: x_2<ViewShareInfoDto> = z_2.a()
    /**
     * Built from the item flow moved to Dispatchers.Default, an empty list and the use case's
     * coroutine scope.
     */
    private val shareItemsState = h0_2.n(
        // 转化分享的 item 的列表
        ShareItemsFlow(upstream = shareInfoState.valueStateFlow)
            // 切换线程
            .flowOn(
                // 放到计算线程中去处理
                context = Dispatchers.Default
            ),
        emptyList<ShareItemDto>(),
        // 协程作用域
        scope
    )

    override val shareInfo: x_2<ViewShareInfoDto> get() = shareInfoState

    override val shareItems: Flow<List<ShareItemDto>> get() = shareItemsState

    /**
     * Releases the base use case first, then the delegated view.
     */
    override fun release() {
        super.release()
        view.release()
    }

    override fun onItemClick(uid: String) {
        scope.launch(context = r_2()) {
            val shareInfo = shareInfoState.value
            // first() suspends until shareItemsState has a value and takes only that one list.
            val shareItems = shareItemsState.first()
            // An unknown uid gives null, so nothing is shared, but the screen still finishes.
            val item = shareItems.firstOrNull { it.uid == uid }
            item?.also { targetItem ->
                when (targetItem) {
                    is PlatformShareItemDto -> {
                        // The item's platform string, for example "wxChat", is the lookup key; if
                        // nothing is found, the share is skipped.
                        val shareService: ShareService? =
                            ServiceManager.get(ShareService::class.java, targetItem.platform)
                        shareService?.share(
                            PlatformShareInfoDto(
                                targetItem.platform,
                                shareInfo.core
                            )
                        )
                    }
                    // 复制连接
                    is CopyLinkShareItemDto -> {
                        // A null link skips both the clipboard copy and the success toast.
                        shareInfo.core.link?.also { link ->
                            ServiceManager.requiredGet(ClipboardService::class.java)
                                .copyToClipboard(link)
                            showToastRes(R.string.res_str_copy_success, 0)
                        }
                    }
                }
            }
            // Runs after every outcome, including an unknown uid or a missing share service.
            requestFinish()
        }
    }

    /**
     * Events and loading state come straight from the delegated view.
     */
    override val finishEvents: Flow<Unit> get() = view.finishEvents
    override val tipEvents: Flow<TipBean> get() = view.tipEvents
    override val loadingState: Flow<Boolean> get() = view.loadingState
    override fun showToast(content: String, duration: Int) = view.showToast(content, duration)
    override fun requestFinish() = view.requestFinish()
    override fun setLoading(loading: Boolean) = view.setLoading(loading)
    override fun showToastRes(@StringRes resId: Int, duration: Int) =
        view.showToastRes(resId, duration)

}
