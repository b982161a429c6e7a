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

class CombineLoginViewModel private constructor(
    private val delegate: UiController,
) : CommonBaseUseCase(), UiController by delegate,
    LoginUseCase,
    CombineLoginViewModelApi {

    /**
     * Each instance gets its own controller, which viewDelegate shares.
     */
    constructor() : this(UiControllerImpl())

    // Shares the same UI controller as this view model
    private val viewDelegate: LoginUseCase = LoginCoreUseCaseImpl(delegate)

    /**
     * Submit starts disabled until the phone-number fetch attempt ends.
     */
    private val submitEnabledState = h0_2.a(false, false)
    private val agreementCheckedState = h0_2.a(false, false)
    private val errorMessageState = h0_2.a<String?>(null, false)

    init {
        scope.launch(r_2()) {
            try {
                val fetch = j0_2.b {
                    // After 5000 ms withTimeout throws a TimeoutCancellationException, which is an
                    // Exception.
                    withTimeout(5000) {
                        // A missing service yields null, and any non-success result is turned into
                        // null by the cast.
                        ServiceManager.get(PhoneLoginService::class.java)?.fetchPhoneNumber()
                            as? FetchPhoneNumberResultSuccessDto
                    }
                }
                // On null, both flags stay false and the message stays null.
                if (fetch != null) {
                    agreementCheckedState.a(true)
                    // On success, errorMessage2 carries the fetched phone number.
                    errorMessageState.a(fetch.phoneNumber)
                }
            } catch (e: Exception) {
                // ignored; the finished flag is still set below
            } finally {
                // Runs on success, null result, failure, timeout or cancellation, so submit never
                // stays disabled.
                submitEnabledState.a(true)
            }
        }
    }

    /**
     * Base first, then the owned controller, then the shared-controller use case.
     */
    override fun release() {
        super.release()
        delegate.release()
        viewDelegate.release()
    }

    /**
     * Everything from here on except submitEnabled, agreementChecked and errorMessage2 forwards to
     * viewDelegate.
     */
    override val countdownFlow: Flow<Int?>
        get() = viewDelegate.countdownFlow
    override val loginTypeState: a0_2<VerifyMode>
        get() = viewDelegate.loginTypeState
    override val pageState: x_2<LoginMode>
        get() = viewDelegate.pageState
    override val errorMessage: x_2<String?>
        get() = viewDelegate.errorMessage

    /**
     * Exposed as Flow so callers cannot write the state.
     */
    override val submitEnabled: Flow<Boolean>
        get() = submitEnabledState

    override val agreementChecked: Flow<Boolean>
        get() = agreementCheckedState

    override val errorMessage2: Flow<String?>
        get() = errorMessageState

    override fun wxLogin(context: Context) {
        viewDelegate.wxLogin(context)
    }

    override val agreedFlow: Flow<Boolean>
        get() = viewDelegate.agreedFlow

    override fun openUserAgreement(context: Context) {
        viewDelegate.openUserAgreement(context)
    }

    override fun openPrivacyPolicy(context: Context) {
        viewDelegate.openPrivacyPolicy(context)
    }

    override fun openRegister(context: Context) {
        viewDelegate.openRegister(context)
    }

    override fun quickLogin(context: Context) {
        viewDelegate.quickLogin(context)
    }

    override val phoneInput: a0_2<String>
        get() = viewDelegate.phoneInput

    override val codeEnabledFlow: Flow<Boolean>
        get() = viewDelegate.codeEnabledFlow

    override fun openForgotPassword(context: Context) {
        viewDelegate.openForgotPassword(context)
    }

    override fun openLoginHelp(context: Context) {
        viewDelegate.openLoginHelp(context)
    }

    override val registerEnabledFlow: Flow<Boolean>
        get() = viewDelegate.registerEnabledFlow

    override suspend fun selectProtocol(context: Context) {
        viewDelegate.selectProtocol(context)
    }

    override fun onAgreementChanged(
        context: Context,
        checked: Boolean
    ) {
        viewDelegate.onAgreementChanged(context, checked)
    }

    override fun clearInputs() {
        viewDelegate.clearInputs()
    }

    override fun openThirdPartyLogin(context: Context) {
        viewDelegate.openThirdPartyLogin(context)
    }

    override val agreedStateFlow: a0_2<Boolean>
        get() = viewDelegate.agreedStateFlow

    override val passwordInput: a0_2<String>
        get() = viewDelegate.passwordInput
    override val loginEnabledFlow: Flow<Boolean>
        get() = viewDelegate.loginEnabledFlow
    override val codeInput: a0_2<String>
        get() = viewDelegate.codeInput
}
