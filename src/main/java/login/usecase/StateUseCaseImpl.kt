/*
 * Shows the more and delete menus for a state item and carries out the chosen action in coroutines
 * on scope. Deleting needs a menu choice and a confirm dialog, then calls deleteMoments, asks the
 * optional PagingEvents callback to load more and sends the refresh flag. UiController calls go to
 * commonUseCase.
 */
package login.usecase

import android.content.Context
import route.openRoute
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.service.MediaService
import app.service2.AppApi
import app.service2.UserService
import app.util2.showErrorToast
import com.hh.emo.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonDialogUseCase
import usecase.PagingEvents

/**
 * 动态页事件与交互的默认实现。
 *
 * 说明：
 * - 通过组合 CommonUseCase 提供通用 UI 反馈能力；
 * - 通过控制回调（PagingEvents）触发列表刷新逻辑。
 */
class StateUseCaseImpl(
    private val commonUseCase: UiController,
    private val commonDialogUseCase: CommonDialogUseCase,
    private val callback: PagingEvents? = null,
) : BaseUseCase(), UiController by commonUseCase, UserActionHandler {

    override fun showMoreMenu(context: Context, targetUserId: String) {
        scope.launch(r_2()) {
            val item = listOf(
                R.string.res_str_invite_share,
                R.string.res_str_report,
                R.string.res_str_cancel
            ).map { n_2.h(it) }
            // The index matches the label list above: 0 opens the share page, 1 the report page
            // with targetUserId, and 2 (cancel) or any other value does nothing.
            val indexFlag = ServiceManager.requiredGet(MediaService::class.java).menuSelect(context, item)
            if (indexFlag == 0) {
                // 打开分享页
                context.openRoute("home/share")
            } else if (indexFlag == 1) {
                Router.with(context).hostAndPath(
                    "user/Report"
                ).putString(
                    "targetUserId", targetUserId
                ).forward()
            }
        }
    }


    override fun showDeleteMenu(context: Context, stateId: String) {
        scope.launch(r_2()) {
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first()
                ?: n_2.f()

            val indexFlag = ServiceManager.requiredGet(MediaService::class.java).menuSelect(
                context = context,
                list = listOf(
                    R.string.res_str_delete, R.string.res_str_cancel
                ).map {
                    n_2.h(it)
                }
            )

            // Any choice other than Delete at index 0 skips deletion but still sends the refresh
            // flag.
            if (indexFlag != 0) {
                s_2.b.g("EmoMyStateRefreshEventFlag")
                return@launch
            }

            // Loading is turned on only after confirmation; if confirming or deleting throws, the
            // later steps are skipped and the error reaches invokeOnCompletion.
            commonDialogUseCase.confirmDialogOrError(
                content = n_2.h(R.string.res_str_tip83)
            )
            commonUseCase.setLoading(true)

            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java).deleteMoments(userInfo.userId, stateId)
            }

            commonUseCase.showToastRes(R.string.res_str_delete_success, 0)

            // After a successful delete, the list loads more if a callback was given, and the
            // refresh flag is sent.
            callback?.triggerLoadMore()
            s_2.b.g("EmoMyStateRefreshEventFlag")
        }.invokeOnCompletion {
            // Runs on every ending: a non-null throwable becomes an error toast, and loading is
            // switched off even after an early return.
            if (it != null) {
                it.showErrorToast()
            }
            commonUseCase.setLoading(false)
        }
    }

    override fun release() {
        super<BaseUseCase>.release()
        commonUseCase.release()
    }
}
