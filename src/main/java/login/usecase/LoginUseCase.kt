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
 * - 维护当前页面模式（登录、注册、绑定手机号）与登录方式（验证码、密码）
 * - 维护验证码倒计时
 * - 维护手机号、验证码、密码三个输入项的值
 * - 提供不同模式下的按钮可点状态流
 * - 登录、注册、绑定手机号、发送验证码等动作
 *
 * 实现类为 [LoginCoreUseCaseImpl]。
 */
interface LoginUseCase : Releasable, ThirdPartyLoginUseCase {
    /** 当前页面模式。 */
    val pageState: x_2<LoginMode>

    /** 验证码倒计时（单位：秒），0 表示可以再次发送。 */
    val countdownState: a0_2<Int>

    /** 第三方登录后待绑定手机号的授权 id（绑定手机号页面使用）。 */
    val bindTokenState: x_2<String>

    /** 当前选择的登录类型。 */
    val loginTypeState: a0_2<VerifyMode>

    /** 输入框文本：手机号。 */
    val phoneInput: a0_2<String>
    /** 输入框文本：验证码。 */
    val codeInput: a0_2<String>
    /** 输入框文本：密码。 */
    val passwordInput: a0_2<String>

    /** 倒计时已结束，可以再次获取验证码。 */
    val codeSentFlow: Flow<Boolean>
    /** 当前是否是验证码登录方式。 */
    val fastLoginSuccessFlow: Flow<Boolean>
    /** 登录按钮可点状态流（根据当前登录类型使用不同条件）。 */
    val loginSuccessFlow: Flow<Boolean>
    /** 注册按钮可点状态流。 */
    val registerSuccessFlow: Flow<Boolean>

    /** 登录（验证码或密码，按当前登录类型）。 */
    fun login(context: Context)

    /** 进入注册页。 */
    fun toRegister(context: Context)

    /** 绑定手机号（第三方登录后）。 */
    fun bindPhone(context: Context)

    /** 注册，成功后回到登录页。 */
    fun register(context: Context)

    /** 开发用的快速登录：从 develop/fastLogin 取账号密码后登录。 */
    fun fastLogin(context: Context)

    /** 打开登录页，[finishCurrent] 为 true 时关闭当前页面。 */
    fun toLogin(context: Context, finishCurrent: Boolean)

    /** 切换登录方式：验证码 <-> 密码。 */
    fun switchLoginType()

    /** 按当前页面模式发送验证码（登录、注册、绑定）。 */
    fun sendCheckCode(context: Context)

    /**
     * 公共常量。
     */
    companion object LoginConstants {
        /** 手机号正则（用于校验输入是否为手机号）。 */
        val PHONE_PATTERN = "1[3-9][0-9]{9}".toRegex()
    }
}
