/*
 * Implements the sex-selection use case. selectIndex and cancelSelect update the chosen index and
 * whether a choice is pending. confirmSelect reads the current user, sends the chosen gender,
 * refreshes user info and forwards to the home route. Coroutines run on the inherited job, and
 * every UiController member delegates to one private UiControllerImpl.
 */
package sexselect

import android.content.Context
import com.hh.emo.R
import com.hh.emo.base.network.EmoNetworkException
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import feedback.Gender
import app.service2.UserApi
import app.service2.UserService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
性别选择UseCase实现类

功能概述：
1. 管理用户性别选择状态
2. 处理性别信息的保存和更新
3. 控制选择状态和加载状态的转换
4. 提供错误处理和用户反馈机制

技术特点：
- 基于MVVM架构模式
- 继承BaseUseCase基类获得通用功能
- 支持协程异步操作
*/
class SexSelectUseCaseImpl : BaseUseCase(), UiController, SexSelectUseCase {

    /**
     * Holds the loading, toast and finish streams; release must release it along with the base use
     * case.
     */
    private val base: UiController = UiControllerImpl()

    override fun release() {
        super.release()
        base.release()
    }

    /**
    当前选择的性别
    值为Int类型的性别索引
    null表示未选择，0表示男性，1表示女性
    */
    override val selectedSex: b0_2<Int?> = h0_2.a(null, false)

    //是否选择了的状态,选择后该字段变为true
    override val hasSelection: b0_2<Boolean> = h0_2.a(false, false)

    /**
     * The index is clamped, so 5 becomes 1 and -3 becomes 0; the sex is emitted before
     * hasSelection turns true.
     */
    override fun selectIndex(index: Int) {
        job.launch(r_2()) {
            //约束传入的位置只能是0 或者 1
            val sexIndex = index.coerceIn(0, 1)
            selectedSex.emit(sexIndex)
            hasSelection.emit(true)
        }
    }

    /**
     * The reverse order: hasSelection is cleared first, then the sex is reset to null.
     */
    override fun cancelSelect() {
        job.launch(r_2()) {
            hasSelection.emit(false)
            selectedSex.emit(null)
        }
    }

    override fun confirmSelect(context: Context) {
        // This local job shadows the field so the completion handler attaches to this one launch.
        val job = job.launch(r_2()) {
            try {
                val userInfo = ServiceManager
                    .requiredGet<UserService>()
                    .userInfoObservableDto
                    .firstOrNull()
                // Without user info nothing is hidden or loaded, but the completion handler still
                // clears the selection.
                if (userInfo == null) {
                    return@launch
                }
                //先隐藏选择弹窗
                hasSelection.emit(false)
                //显示 loading
                base.setLoading(true)
                // 0 maps to Male and 1 to Female; null or any other value takes the else branch.
                val gender = when (selectedSex.firstOrNull()) {
                    0 -> Gender.Male
                    1 -> Gender.Female
                    else -> n_2.f()
                }
                //更新用户性别
                ServiceManager.requiredGet<UserApi>()
                    .updateUserSex(userInfo.userId, gender)
                // Reached only when the update call returned without throwing.
                ServiceManager.requiredGet<UserService>().refreshUserInfo()
                //跳转首页, 完成后关闭当前页面
                Router.with(context)
                    .hostAndPath("home/main")
                    .forward {
                        // Runs once the forward completes.
                        tryFinishActivity(context)
                    }
            } catch (e: EmoNetworkException) {
                // A network error with a null message shows nothing.
                e.message?.let {
                    base.showToast(content = it, code = 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                base.showToastRes(contentRes = R.string.res_str_update_failed, code = 0)
            }
        }
        // Runs after success, failure, cancellation or the early return, turning loading off and
        // clearing the sex.
        job.invokeOnCompletion {
            base.setLoading(false)
            selectedSex.value = null
        }
    }

    /**
     * These members forward unchanged to base.
     */
    override val finishEvents: Flow<Unit>
        get() = base.finishEvents

    override fun showToast(content: String, code: Int) {
        base.showToast(content = content, code = code)
    }

    override fun requestFinish() {
        base.requestFinish()
    }

    override val tipEvents: Flow<TipBean>
        get() = base.tipEvents

    override val loadingState: Flow<Boolean>
        get() = base.loadingState

    override fun setLoading(isLoading: Boolean) {
        base.setLoading(isLoading)
    }

    override fun showToastRes(contentRes: Int, code: Int) {
        base.showToastRes(contentRes = contentRes, code = code)
    }

}
