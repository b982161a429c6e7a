/*
 * Builds the edit-description screen logic. On construction it reads the current user signature
 * from UserService and passes it to descState. NonBlankFlow then derives the Boolean flow from
 * that same state. submit reads descState and trims it, rejects text caught by WordFilter, and
 * sends it through AppApi. It then mirrors the new value into the local user info and finishes the
 * activity.
 */
package user.desc.edit

import android.content.Context

import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2

import kotlinx.coroutines.flow.first

import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl

import app.service.WordFilter
import app.service2.AppApi
import app.service2.UserService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DescEditUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : BaseUseCase(), UiController by uiController, DescEditUseCase {

    /**
     * The cast lets one object serve as the Flow read by submit and NonBlankFlow and as the value
     * returned by getDescInput.
     */
    @Suppress("UNCHECKED_CAST")
    private val descState = h0_2.a(null, false) as b0_2<String?>

    private val signatureFlow = NonBlankFlow(descState)

    init {
        // Only the first user info is read; a null user or signature leaves the input empty.
        job.launch(r_2()) {
            val userInfo: UserInfoResDto? =
                ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
            val desc = userInfo?.userSignature ?: ""
            descState.a(desc)
        }
    }

    override fun submit(context: Context) {
        // Loading is switched on only after the filter check, but invokeOnCompletion clears it on
        // every outcome: early return, exception or cancellation.
        job.launch(r_2()) {
            val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
                ?: return@launch
            // Whitespace is trimmed here, so "  hi " is sent as "hi".
            val desc = descState.first()?.trim() ?: ""

            // If no WordFilter service is registered, the call yields null and the text is
            // submitted unchecked.
            if (ServiceManager.get(WordFilter::class.java)?.isContains(desc) == true) {
                uiController.showToastRes(R.string.res_str_tip89, 0)
                return@launch
            }

            uiController.setLoading(true)
            // 后台更新用户的个人描述
            ServiceManager.requiredGet(AppApi::class.java).updateUserDesc(
                userId = userInfo.userId,
                desc = desc,
            )
            // This runs only after updateUserDesc returns, so a throw there leaves local info and
            // the activity unchanged.
            ServiceManager.requiredGet(UserService::class.java).updateLocalUserInfo {
                copy(userSignature = desc)
            }
            tryFinishActivity(context)
        }.invokeOnCompletion {
            uiController.setLoading(false)
        }
    }

    override fun release() {
        super.release()
        uiController.release()
    }

    override fun getSavingFlow(): Flow<Boolean> = signatureFlow

    override fun getDescInput(): a0_2<String?> = descState

}
