package app.common.usecase2

import app.ui.login.LoginViewModelDelegate
import com.xiaojinzi.support.ktx.a0_2

// The register form's pieces name the login view model's inputs by other names.

/** The typed check code. */
fun LoginViewModelDelegate.checkCodeState(): a0_2<String> = codeInput

/** The typed password. */
fun LoginViewModelDelegate.passwordState(): a0_2<String> = passwordInput

/** The typed phone number. */
fun LoginViewModelDelegate.phoneNumberState(): a0_2<String> = phoneInput

/** The link to the login page: [LoginViewModelDelegate.toLogin]. */
fun LoginViewModelDelegate.showTerms(context: android.content.Context, finishCurrent: Boolean) = toLogin(context, finishCurrent)

/** Whether the agreement is ticked ([LoginViewModelDelegate.agreedStateFlow]). */
fun LoginViewModelDelegate.toastEvent(): a0_2<Boolean> = agreedStateFlow()
