/*
 * Drives the login, registration and phone-binding screens from a single state holder, with
 * UI-controller and third-party login behaviour delegated. Inputs live in observable state fields,
 * and combined flows derive whether each button is enabled. Each action launches a coroutine on
 * job, sets loading, calls a service looked up through ServiceManager and then navigates with
 * Router. A completion handler always clears loading, and in most actions it also shows any error.
 * The countdown coroutine started in init receives this instance, and sendCheckCode starts the
 * countdown by writing 60 to countdownState.
 */
package login.usecase

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.service.OpenInstallService
import app.service2.AppApi
import app.service2.AppEnvConfig
import app.service2.UserService
import com.xiaojinzi.support.ktx.runWithTimeout
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.develop.FastLoginInfoDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.await
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.intentAwait
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import feedback.VerifyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 登录、注册、绑定手机号的核心逻辑
 */
internal class LoginCoreUseCaseImpl(
    private val commonUseCase: UiController
) : BaseUseCase(),
    UiController by commonUseCase,
    ThirdPartyLoginUseCase by ThirdPartyLoginUseCaseImpl(commonUseCase),
    LoginUseCase {

    /**
     * sendCheckCode branches on this value's ordinal (0, 1, 2 pick the login, register or bind
     * code request), so reordering the LoginMode constants changes which endpoint is called.
     */
    override val pageState: x_2<LoginMode> = a()

    /**
     * bindPhone sends this value as the first argument of the bind request.
     */
    override val bindTokenState: x_2<String> = a()

    /**
     * Starts in CHECK_CODE mode, and switchLoginType flips it between the two modes.
     */
    override val loginTypeState: a0_2<VerifyMode> =
        a(VerifyMode.CHECK_CODE, false)

    override val phoneInput: a0_2<String> = a("", false)
    override val passwordInput: a0_2<String> = a("", false)
    /**
     * Derived only from the phone input, and it gates login, password login, registration and code
     * sending alike.
     */
    val canSendCodeState: Flow<Boolean> = ValidityFlow(phoneInput)
    override val codeInput: a0_2<String> = a("", false)
    override val countdownState: a0_2<Int> = a(0, false)

    /**
     * sendCheckCode returns silently unless the first value of this flow is true, so a new code
     * can't be requested while it is false.
     */
    override val codeSentFlow: Flow<Boolean> = NonPositiveFlow(countdownState)


    //登录是否可点击
    val loginEnabledFlow = combine(
        canSendCodeState,
        codeInput,
        CanCheckCodeLoginCoroutine()::invoke
    )
    /**
     * Pairs phone validity with the password input for password-mode login.
     */
    val fastLoginEnabledFlow = combine(
        canSendCodeState,
        passwordInput,
        CanPasswordLoginCoroutine()::invoke
    )
    /**
     * As with any combine, nothing is emitted until all three sources have emitted at least once.
     */
    override val loginSuccessFlow: Flow<Boolean> = combine(
        loginTypeState,
        loginEnabledFlow,
        fastLoginEnabledFlow,
        CanLoginCoroutine()::invoke
    )

    //注册是否可点击
    override val registerSuccessFlow: Flow<Boolean> = combine(
        canSendCodeState,
        codeInput,
        passwordInput,
        CanRegisterCoroutine()::invoke
    )

    override val fastLoginSuccessFlow: Flow<Boolean> = CheckCodeFlow(loginTypeState)

    init {
        // Runs on the main dispatcher inside job and is handed this instance so it can act on
        // countdownState.
        job.launch(Dispatchers.Main) { CountdownCoroutine(this@LoginCoreUseCaseImpl)() }
    }

    override fun login(context: Context) {
        job.launch(r_2()) {
            // The mode is read once, so switching modes mid-request changes neither the agreement
            // check nor the chosen request.
            val mode = loginTypeState.first()
            when (mode) {
                // Password mode skips the agreement check, while check-code mode requires it.
                VerifyMode.PASSWORD -> {}
                VerifyMode.CHECK_CODE -> {
                    val agreedState = agreedStateFlow().first()
                    if (!agreedState) {
                        showToastRes(R.string.res_str_tip11, 0)
                        // An early return still completes the job, so the completion handler runs
                        // setLoading(false) even though loading was never set.
                        return@launch
                    }
                }
            }
            //点击立即登录
            val phone = phoneInput.value
            // Inputs are snapshots taken before loading starts, so edits made during the request
            // are not sent.
            val code = codeInput.value
            val password = passwordInput.value
            setLoading(true)
            try {
                // Passes either the code or the password and leaves the other null, depending on
                // the captured mode.
                val userInfo: UserInfoResDto = b {
                    when (mode) {
                        VerifyMode.CHECK_CODE ->
                            ServiceManager.requiredGet(UserService::class.java).login(phone, code, null)

                        VerifyMode.PASSWORD ->
                            ServiceManager.requiredGet(UserService::class.java).login(phone, null, password)
                    }
                }
                showToastRes(R.string.res_str_tip9, 0)
                // When userInfo.isSetGender is false the user goes to user/sexSelect, otherwise to
                // home/main; await suspends until routing finishes.
                Router.with(context)
                    .let { navigator ->
                        if (userInfo.isSetGender.not()) {
                            navigator
                                .hostAndPath("user/sexSelect")
                        } else {
                            navigator.hostAndPath("home/main")
                        }
                    }
                    .await()
                o.a("login")
            } catch (e: Exception) {
                // Catches request and routing failures alike, and the completion handler still
                // clears loading afterwards.
                e.showErrorToast()
            }
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    override fun toRegister(context: Context) {
        Router.with(context)
            .hostAndPath("user/register")
            .forward {
                // The current activity is finished only after forwarding completes.
                tryFinishActivity(context)
            }
    }

    /**
     * This action has no try/catch, so any failure, including cancellation, reaches the completion
     * handler as a non-null cause and is shown with res_str_tip10.
     */
    override fun bindPhone(context: Context) {
        job.launch(r_2()) {
            val phone = phoneInput.value
            val code = codeInput.value
            setLoading(true)
            //绑定手机号
            val userInfo: UserInfoResDto = b {
                ServiceManager.requiredGet(UserService::class.java)
                    .bindPhone(bindTokenState.value, phone, code)
            }
            showToastRes(R.string.res_str_tip9, 0)
            Router.with(context)
                .let {
                    if (userInfo.isSetGender.not()) {
                        it
                            .hostAndPath("user/sexSelect")
                    } else {
                        it.hostAndPath("home/main")
                    }
                }.await()
            o.a("login")
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast(messageRes = R.string.res_str_tip10)
            }
            setLoading(false)
        }
    }


    override fun register(context: Context) {
        job.launch(r_2()) {
            // The protocol step runs before inputs are read, so values entered during it are the
            // ones submitted.
            selectProtocol(context)
            val phone = phoneInput.value
            val code = codeInput.value
            val password = passwordInput.value
            setLoading(true)
            // 优先使用安装参数中的 userId, 800 毫秒内取不到或出错时使用默认值
            val shareUserId: String? = try {
                // If install info is null the JSON is "{}", and getString throws for the missing
                // "userId" key; that exception, or a timeout after 800 ms, becomes null.
                runWithTimeout(800L) {
                    val installInfo = ServiceManager.get(OpenInstallService::class.java)?.getInstallInfo()
                    JSONObject(installInfo?.second ?: "{}").getString("userId")
                }
            } catch (e: Exception) {
                null
            }
            // When shareUserId is null the value comes from AppEnvConfig, and orEmpty below turns
            // a null from there into an empty string.
            val userId = shareUserId
                ?: ServiceManager.requiredGet(AppEnvConfig::class.java).shareUserId
            b {
                ServiceManager.requiredGet(AppApi::class.java).register(phone, code, password, userId.orEmpty())
            }
            // Reached only after registration succeeded, because a failure inside b ends the
            // coroutine before this line.
            ServiceManager.get(OpenInstallService::class.java)?.reportRegisterInfo()
            showToastRes(R.string.res_str_tip12, 0)
            // With finishCurrent = true this opens user/login and calls tryFinishActivity(context)
            // once forwarding completes.
            toLogin(context, true)
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast(messageRes = R.string.res_str_tip13)
            }
            setLoading(false)
        }
    }

    override fun fastLogin(context: Context) {
        job.launch(r_2()) {
            Router.with(context)
                .hostAndPath("develop/fastLogin")
                .requestCodeRandom()
                .intentAwait()
                .getParcelableExtra<FastLoginInfoDto>("data")
                ?.let { data ->
                    loginTypeState.emit(VerifyMode.PASSWORD)
                    // The mode is emitted before login is called, so login's
                    // loginTypeState.first() sees PASSWORD.
                    phoneInput.emit(data.phone)
                    passwordInput.emit(data.password)
                    // Marking agreement keeps the flow consistent even though password mode skips
                    // the check.
                    agreedStateFlow().emit(true)
                    // login launches its own coroutine, so this coroutine does not wait for the
                    // login to finish.
                    login(context)
                }
        }
    }


    override fun toLogin(
        context: Context,
        finishCurrent: Boolean
    ) {
        Router.with(context)
            .hostAndPath("user/login")
            .forward {
                if (finishCurrent) {
                    tryFinishActivity(context)
                }
            }
    }

    override fun switchLoginType() {
        when (loginTypeState.value) {
            // The when covers both modes and yields the other one.
            VerifyMode.CHECK_CODE -> VerifyMode.PASSWORD
            VerifyMode.PASSWORD -> VerifyMode.CHECK_CODE
        }.let {
            loginTypeState.value = it
        }
    }

    override fun sendCheckCode(context: Context) {
        job.launch(r_2()) {

            // 0: 登录, 1: 注册, 2: 绑定手机号
            when (pageState.value.ordinal) {
                0, 1 -> {
                    // Only the login and register pages run the protocol step; binding (ordinal 2)
                    // skips it.
                    selectProtocol(context)
                }
            }

            val condition1 = codeSentFlow.first()
            if (!condition1) {
                return@launch
            }
            val condition2 = canSendCodeState.first()
            if (!condition2) {
                showToastRes(R.string.res_str_tip7, 0)
                return@launch
            }

            // Loading is set only after both gates pass, yet the completion handler clears it on
            // early returns as well.
            setLoading(true)

            val phone = phoneInput.first()

            b {
                when (pageState.value.ordinal) {
                    0 -> {
                        ServiceManager.requiredGet(AppApi::class.java).sendLoginCode(phone)
                    }

                    1 -> {
                        ServiceManager.requiredGet(AppApi::class.java).sendRegCode(phone)
                    }

                    2 -> {
                        ServiceManager.requiredGet(AppApi::class.java).sendBindCode(phone)
                    }

                    else -> {}
                }
            }

            showToastRes(R.string.res_str_tip8, 0)
            // Writing 60 makes codeSentFlow block new requests until the countdown coroutine moves
            // the value on.
            countdownState.value = 60
        }.invokeOnCompletion {
            if (it != null) {
                it.showErrorToast()
            }
            setLoading(false)
        }
    }

    override fun release() {
        // The base use case is released first, then the delegated UI controller.
        super<BaseUseCase>.release()
        commonUseCase.release()
    }

}
