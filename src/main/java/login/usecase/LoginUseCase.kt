package login.usecase

import android.content.Context
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import feedback.VerifyMode
import kotlinx.coroutines.flow.Flow

/**
 * 登录流程用例接口定义。
 *
 * 该接口只负责描述「登录相关能力」，例如：
 * - 维护当前页面模式
 * - 维护验证码倒计时、错误信息
 * - 维护手机号、验证码、密码三个输入项的值
 * - 提供不同登录模式下的按钮可点状态流
 * - 暴露跳转协议/隐私/注册/忘记密码/帮助等动作
 *
 * 实现类为 [LoginCoreUseCaseImpl]。
 */
interface LoginUseCase : Releasable, ThirdPartyLoginUseCase {
    /** 当前页面模式。 */
    val pageState: x_2<LoginMode>

    /** 验证码倒计时（单位：秒）。 */
    val countdownFlow: Flow<Int>

    /** 登录页面错误提示语。 */
    val errorMessage: x_2<String>

    /** 当前选择的登录类型。 */
    val loginTypeState: a0_2<VerifyMode>

    /** 输入框文本：手机号。 */
    val phoneInput: a0_2<String>
    /** 输入框文本：验证码。 */
    val codeInput: a0_2<String>
    /** 输入框文本：密码。 */
    val passwordInput: a0_2<String>

    /** 验证码登录按钮可点状态流。 */
    val codeEnabledFlow: Flow<Boolean>
    /** 密码登录按钮可点状态流。 */
    val passwordEnabledFlow: Flow<Boolean>
    /** 登录按钮可点状态流（根据当前登录类型使用不同条件）。 */
    val loginEnabledFlow: Flow<Boolean>
    /** 注册按钮可点状态流。 */
    val registerEnabledFlow: Flow<Boolean>

    /** 打开用户协议。 */
    fun openUserAgreement(context: Context)

    /** 打开隐私政策。 */
    fun openPrivacyPolicy(context: Context)

    /** 进入注册页。 */
    fun openRegister(context: Context?)

    /** 打开忘记密码页面。 */
    fun openForgotPassword(context: Context?)

    /** 打开登录帮助页面。 */
    fun openLoginHelp(context: Context?)

    /** 下一步按钮点击。 */
    fun onNextClick(context: Context)

    /** 协议勾选状态变化。 */
    fun onAgreementChanged(context: Context, isAgreed: Boolean)

    /** 清空当前页面的三个输入框：手机号、验证码、密码。 */
    fun clearInputs()

    /**
     * 公共常量。
     */
    companion object LoginConstants {
        /** 手机号正则（用于校验输入是否为手机号）。 */
        val PHONE_PATTERN = "1[3-9][0-9]{9}".toRegex()
    }
}
