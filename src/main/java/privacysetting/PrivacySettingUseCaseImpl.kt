/*
 * Backs a privacy-settings screen by loading the signed-in user's setting from AppApi into
 * settingRepo and pushing four on/off toggles (show location, invisibility, chat, video chat) to
 * the server. After each successful server call, a copy of the setting with the matching field set
 * to 1 or 0 is emitted. Toast, loading, tip and finish members are forwarded unchanged to the
 * UiController delegate. initData must emit a non-null setting before any toggle, because every
 * update method throws NullPointerException when settingRepo.first() yields null.
 */
package privacysetting

import android.app.Activity
import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserSettingDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.e
import com.xiaojinzi.support.ktx.f
import com.xiaojinzi.support.ktx.h
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * Implements UiController by forwarding each member to delegate, which by default is a fresh
 * UiControllerImpl owned by this instance.
 */
class PrivacySettingUseCaseImpl(
    // 基础依赖
    private val delegate: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), SayHelloSettings, UiController {

    // 各种状态
    private val settingRepo = a<UserSettingDto?>(null, false)

    // 显示 toast, 通知页面结束
    override fun showToast(content: String, duration: Int) = delegate.showToast(content, duration)

    override fun showToastRes(resId: Int, duration: Int) =
        delegate.showToastRes(resId, duration)

    override fun requestFinish() = delegate.requestFinish()

    // 一些通用主要进度
    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    /**
     * Releases the base use case first, then the delegate. An injected delegate is released here
     * too, even if other code shares it.
     */
    override fun release() {
        super.release()
        delegate.release()
    }

    /**
     * Read-only view of settingRepo; it yields null until initData has emitted a setting.
     */
    override fun getUserSetting(): Flow<UserSettingDto?> = settingRepo

    /**
     * Without a user, it throws before any request, so settingRepo keeps its previous value.
     */
    override suspend fun initData() {
        super.initData()
        val userInfo = ServiceManager.requiredGet(UserService::class.java)
            .userInfoObservableDto.first() ?: kotlin.run {
            e("Not logged in")
            throw NullPointerException()
        }
        // 加载设置
        val setting = ServiceManager.requiredGet(AppApi::class.java)
            .getSetting(userInfo.userId)
        settingRepo.emit(setting)
    }

    /**
     * The server call comes before the emit. If updateSettingForShowLocation throws, the local
     * copy keeps its old value; with enabled = true, isShowLocation becomes 1.
     */
    override fun updateSettingForShowLocation(enabled: Boolean) {
        executeJobWithLoading {
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first() ?: kotlin.run {
                e("Not logged in")
                throw NullPointerException()
            }
            // A missing setting aborts the job before any server request is made.
            val setting = settingRepo.first() ?: kotlin.run {
                f()
                throw NullPointerException()
            }
            ServiceManager.requiredGet(AppApi::class.java)
                .updateSettingForShowLocation(userInfo.userId, enabled)
            // 更新一下
            settingRepo.emit(setting.copy(isShowLocation = if (enabled) 1 else 0))
        }
    }

    /**
     * Runs in its own coroutine rather than executeJobWithLoading, so the dialog and the
     * navigation can suspend before the loading job starts.
     */
    override fun updateSettingForInvisibility(context: Context, enabled: Boolean) {
        scope.launch(r_2()) {
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first() ?: kotlin.run {
                e("Not logged in")
                throw NullPointerException()
            }
            // 开通了才能显示
            if (enabled && !userInfo.isRealVip()) {
                confirmDialogOrError(
                    content = h(R.string.res_str_desc108),
                    confirmText = h(R.string.res_str_to_open)
                )
                // Suspends until the "user/vip" route returns Activity.RESULT_OK. The update below
                // runs only after that, using the userInfo read before navigating.
                Router.with(context)
                    .hostAndPath("user/vip")
                    .requestCodeRandom()
                    .resultCodeMatchAwait(Activity.RESULT_OK)
            }
            // Same read–call–emit order as the other toggles. With enabled = false, isInvisible
            // becomes 0.
            blockingExecuteJobWithLoading {
                val settingDto = settingRepo.first() ?: kotlin.run {
                    f()
                    throw NullPointerException()
                }
                ServiceManager.requiredGet(AppApi::class.java)
                    .updateSettingForInvisibility(userInfo.userId, enabled)
                // 更新一下
                settingRepo.emit(settingDto.copy(isInvisible = if (enabled) 1 else 0))
            }
        }
    }

    /**
     * Same pattern for chat; with enabled = false, isChat becomes 0 only after
     * updateSettingForChat returns.
     */
    override fun updateSettingForChat(enabled: Boolean) {
        executeJobWithLoading {
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first() ?: kotlin.run {
                e("Not logged in")
                throw NullPointerException()
            }
            val setting = settingRepo.first() ?: kotlin.run {
                f()
                throw NullPointerException()
            }
            ServiceManager.requiredGet(AppApi::class.java)
                .updateSettingForChat(userInfo.userId, enabled)
            // 更新一下
            settingRepo.emit(setting.copy(isChat = if (enabled) 1 else 0))
        }
    }

    /**
     * Same pattern for video chat. isVideoChat is stored as 1 or 0, not as a Boolean.
     */
    override fun updateSettingForVideoChat(enabled: Boolean) {
        executeJobWithLoading {
            val userInfo = ServiceManager.requiredGet(UserService::class.java)
                .userInfoObservableDto.first() ?: kotlin.run {
                e("Not logged in")
                throw NullPointerException()
            }
            val setting = settingRepo.first() ?: kotlin.run {
                f()
                throw NullPointerException()
            }
            ServiceManager.requiredGet(AppApi::class.java)
                .updateSettingForVideoChat(userInfo.userId, enabled)
            // 更新一下
            settingRepo.emit(setting.copy(isVideoChat = if (enabled) 1 else 0))
        }
    }

}
