package base.usecase

import app.mvvm.BaseViewModel
import forgotpassword.domain.ForgotPasswordUseCase
import forgotpassword.domain.ForgotPasswordUseCaseImpl

/**
 * The forgot-password screen's view model. It keeps no state of its own: every ForgotPasswordUseCase
 * member is the delegate's, and it is released with this view model.
 */
class LoginViewModel(
    /**
     * Public so the action classes can call it directly. They reach the same instance as the
     * delegated members.
     */
    val delegate: ForgotPasswordUseCase = ForgotPasswordUseCaseImpl(),
) : BaseViewModel(), ForgotPasswordUseCase by delegate
