/*
 * Contract for the forgot-password screen: editable phone, code and password holders, a resend
 * countdown, and the send-code and submit actions.
 */
package forgotpassword.domain

import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * Loading state and toasts come from UiController, so implementations can delegate those to it.
 */
interface ForgotPasswordUseCase : PagingStateUseCase, UiController {

    /**
     * 倒计时
     */
    val countdown: Flow<Int>

    /**
     * 是否结束倒计时
     */
    val countdownFinished : Flow<Boolean>

    /**
     * 是否允许提交
     */
    val canSubmit : Flow<Boolean>

    /**
     * 手机号
     */
    val phone: a0_2<String>

    /**
     * 验证码
     */
    val checkCode: a0_2<String>

    /**
     * 密码
     */
    val password: a0_2<String>

    /**
     * 发送验证码
     */
    fun sendCheckCode(context: Context)

    /**
     * 提交
     */
    fun submit(context: Context)

}
