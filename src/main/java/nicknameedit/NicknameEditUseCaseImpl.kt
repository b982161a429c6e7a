/*
 * Drives nickname editing: holds the editable nickname in a state flow, seeds it from stored user
 * info, and derives a validity flow from it. submit trims the current value, rejects empty or
 * filtered text with a toast, then calls the API, updates local user info and finishes the
 * activity. Loading is set only after validation and cleared when the launched job completes,
 * however it ends.
 */
package nicknameedit

import android.content.Context
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service.WordFilter
import app.service2.AppApi
import app.service2.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * 昵称修改的实现类
 */
class NicknameEditUseCaseImpl private constructor(
    private val uiController: UiController,
) : BaseUseCase(),
    UiController by uiController,
    NicknameEditor {

    constructor() : this(UiControllerImpl())

    /**
     * 当前的昵称
     */
    private val nicknameStateFlow = h0_2.a(null, false) as b0_2<String?>

    /**
     * 昵称是否非空
     */
    private val nicknameValidFlow = NicknameValidFlow(nicknameStateFlow)

    init {
        job.launch(r_2()) {
            // 初始化的时候,直接设置一个初始值,这个是从用户信息里获取到的
            val userInfo =
                ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
                    .firstOrNull()
            // Missing user info seeds an empty string rather than leaving the state null.
            val userName = userInfo?.userName ?: ""
            nicknameStateFlow.emit(userName)
        }
    }

    override fun submit(context: Context) {
        // Unlike init, this waits with first(), and a null user info aborts without any toast.
        job.launch(r_2()) {
            // 如果没有拿到用户的基本信息,则直接返回
            val userInfo =
                ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
                    .first() ?: return@launch

            // 新的昵称
            val newNickName = run {
                // Null state counts as empty, so "  Tom " becomes "Tom", while "   " becomes empty
                // and triggers the toast.
                val oldNickName = nicknameStateFlow.first() ?: ""
                // 去掉两边的空格
                oldNickName.trim()
            }

            // 如果新的昵称为空,则提示并返回
            if (newNickName.isEmpty()) {
                showToastRes(R.string.res_str_tip45, 0)
                return@launch
            }

            // The filter is optional, and the check is skipped when no WordFilter service is
            // registered.
            val wordFilter = ServiceManager.get(WordFilter::class.java)
            // 如果检测到包含非法词汇则提示并返回
            if (wordFilter != null && wordFilter.isContains(newNickName)) {
                showToastRes(R.string.res_str_tip88, 0)
                return@launch
            }

            // 检测成功
            setLoading(true)

            val appService = ServiceManager.requiredGet(AppApi::class.java)
            // 更新昵称
            appService.updateUserNickname(
                userId = userInfo.userId,
                nickname = newNickName
            )

            // Reached only after the API call returns, so a throwing call leaves the cached name
            // unchanged.
            ServiceManager.requiredGet(UserService::class.java).updateLocalUserInfo {
                // 用新昵称替换
                copy(
                    userName = newNickName
                )
            }

            tryFinishActivity(context)

        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
    }

    override fun getNicknameValid(): Flow<Boolean> = nicknameValidFlow

    override fun getNickname(): a0_2<String?> = nicknameStateFlow

}
