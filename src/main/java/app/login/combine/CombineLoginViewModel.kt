/*
 * Combined login view model that forwards the login inputs, states and actions to a
 * LoginCoreUseCaseImpl sharing its UI controller, and adds three flows of its own. On construction
 * it fetches the phone number with a five-second limit. A success checks the agreement and stores
 * the number, and submit is enabled whatever the outcome.
 */
package app.login.combine

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service.PhoneLoginService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.FetchPhoneNumberResultSuccessDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import feedback.VerifyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import login.usecase.LoginCoreUseCaseImpl
import login.usecase.LoginMode
import login.usecase.LoginUseCase
import usecase.CommonBaseUseCase

/**
 * Private, so each instance gets a fresh controller from the no-argument constructor; that one
 * controller backs both this class and viewDelegate.
 */
class CombineLoginViewModelApiImpl private constructor(
    private val delegate: UiController,
) : CommonBaseUseCase(), UiController by delegate,
    LoginUseCase,
    CombineLoginViewModelApi {

    constructor() : this(UiControllerImpl())

    // Shares the same UI controller as this view model
    private val viewDelegate: LoginUseCase = LoginCoreUseCaseImpl(delegate)

    /**
     * Set to true only in the finally block of the startup fetch, so it turns on after success,
     * failure or timeout alike.
     */
    private val submitEnabledState = h0_2.a(false, false)
    private val agreementCheckedState = h0_2.a(false, false)
    /**
     * The startup fetch writes the fetched phone number here, and errorMessage2 exposes it.
     */
    private val errorMessageState = h0_2.a<String?>(null, false)

    init {
        scope.launch(r_2()) {
            try {
                val fetch = j0_2.b {
                    // On timeout withTimeout throws, and any exception reaching the catch below is
                    // ignored; a missing service or a non-success result gives null instead.
                    withTimeout(5000) {
                        ServiceManager.get(PhoneLoginService::class.java)?.fetchPhoneNumber()
                            as? FetchPhoneNumberResultSuccessDto
                    }
                }
                // Only a success result changes state: the agreement is marked checked and, for
                // example, the fetched number appears on errorMessage2.
                if (fetch != null) {
                    agreementCheckedState.a(true)
                    errorMessageState.a(fetch.phoneNumber)
                }
            } catch (e: Exception) {
                // ignored; the finished flag is still set below
            } finally {
                submitEnabledState.a(true)
            }
        }
    }

    /**
     * Releases the base use case, then the shared controller, then the inner login use case, so no
     * part is left unreleased.
     */
    override fun release() {
        super.release()
        delegate.release()
        viewDelegate.release()
    }

    /**
     * These members read through to viewDelegate on each access, so the inner use case owns the
     * login states.
     */
    override val countdownState: a0_2<Int>
        get() = viewDelegate.countdownState
    override val loginTypeState: a0_2<VerifyMode>
        get() = viewDelegate.loginTypeState
    override val pageState: x_2<LoginMode>
        get() = viewDelegate.pageState
    override val bindTokenState: x_2<String>
        get() = viewDelegate.bindTokenState

    override val submitEnabled: Flow<Boolean>
        get() = submitEnabledState

    override val agreementChecked: Flow<Boolean>
        get() = agreementCheckedState

    override val errorMessage2: Flow<String?>
        get() = errorMessageState

    override fun wxLogin(context: Context) {
        viewDelegate.wxLogin(context)
    }

    override fun quickLogin(context: Context) {
        viewDelegate.quickLogin(context)
    }

    override suspend fun selectProtocol(context: Context) {
        viewDelegate.selectProtocol(context)
    }

    override fun agreedStateFlow(): a0_2<Boolean> = viewDelegate.agreedStateFlow()

    override val phoneInput: a0_2<String>
        get() = viewDelegate.phoneInput
    override val codeInput: a0_2<String>
        get() = viewDelegate.codeInput
    override val passwordInput: a0_2<String>
        get() = viewDelegate.passwordInput

    override val codeSentFlow: Flow<Boolean>
        get() = viewDelegate.codeSentFlow
    override val fastLoginSuccessFlow: Flow<Boolean>
        get() = viewDelegate.fastLoginSuccessFlow
    override val loginSuccessFlow: Flow<Boolean>
        get() = viewDelegate.loginSuccessFlow
    override val registerSuccessFlow: Flow<Boolean>
        get() = viewDelegate.registerSuccessFlow

    /**
     * Actions pass straight to viewDelegate; their results and side effects are whatever the inner
     * use case does.
     */
    override fun login(context: Context) = viewDelegate.login(context)
    override fun toRegister(context: Context) = viewDelegate.toRegister(context)
    override fun bindPhone(context: Context) = viewDelegate.bindPhone(context)
    override fun register(context: Context) = viewDelegate.register(context)
    override fun fastLogin(context: Context) = viewDelegate.fastLogin(context)
    override fun toLogin(context: Context, finishCurrent: Boolean) = viewDelegate.toLogin(context, finishCurrent)
    override fun switchLoginType() = viewDelegate.switchLoginType()
    override fun sendCheckCode(context: Context) = viewDelegate.sendCheckCode(context)
}
