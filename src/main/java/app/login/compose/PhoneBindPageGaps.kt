package app.login.compose

import android.content.Context
import app.ui.login.LoginViewModelDelegate
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import login.usecase.LoginUseCase
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/*
 * The names under which this form of the phone-binding page (CommonBaseUseCaseKt.kt) reaches its
 * view model: the phone-binding Activity's own, whose login use case binds the phone.
 */

/** The phone-binding page's view model ([LoginViewModelDelegate]). */
typealias AuditionPresenter = LoginViewModelDelegate

/** The phone number typed in. */
fun AuditionPresenter.phoneFlow(): Flow<String> = phoneInput

/** The check code typed in. */
fun AuditionPresenter.checkCodeFlow(): Flow<String> = codeInput

/** The seconds left before another code can be asked for. */
fun AuditionPresenter.secCountFlow(): Flow<Int> = countdownState

/** Whether a code can be asked for (no countdown running). */
fun AuditionPresenter.canGetCodeFlow(): Flow<Boolean> = codeSentFlow

/** Whether the binding can be submitted: a phone number and a code. */
fun AuditionPresenter.enableSubmitFlow(): Flow<Boolean> =
    combine(phoneInput, codeInput) { phone, code -> LoginUseCase.PHONE_PATTERN.matches(phone) && code.isNotEmpty() }

fun AuditionPresenter.onPhoneChanged(phone: String) {
    phoneInput.value = phone
}

fun AuditionPresenter.onCheckCodeChanged(code: String) {
    codeInput.value = code
}

/** Asks the server for a check code for the phone typed in. */
fun AuditionPresenter.getCheckCode(context: Context) = sendCheckCode(context)

/** Binds the phone to the account being signed in. */
fun AuditionPresenter.submit(context: Context) = bindPhone(context)

/** A finish event closes the page. */
fun AuditionPresenter.contextEventFlow(): Flow<Unit> = finishEvents

/** Whether the loading dialog shows. */
fun AuditionPresenter.loadingFlow(): Flow<Boolean> = loadingState

/** The tips to show. */
fun AuditionPresenter.tipFlow(): Flow<TipBean> = tipEvents

/** The page's init state. */
fun PagingStateUseCase.pageStateFlow(): Flow<PageInitState> = pageInitState

/** The confirm dialog the view model posts. */
fun PagingStateUseCase.confirmDialogFlow(): Flow<ShowConfirmDialog?> = dialogFlow

/** Where the page answers the confirm dialog. */
fun PagingStateUseCase.confirmDialogResultFlow(): MutableSharedFlow<ConfirmAction> = resultFlow

/** A retry of the page's first load. */
fun PagingStateUseCase.retry() = retryInit()
