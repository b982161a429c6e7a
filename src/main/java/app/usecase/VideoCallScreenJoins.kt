package app.usecase

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.loading.LoadingDialog
import app.mvvm.BaseUseCase
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.ktx.StateHolder
import common.ui.CallViewModelDelegate
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/*
 * The members VideoCallScreenKt.kt calls that no file holds. Its view model is the ringing page's
 * (its content is the ringing page's VideoCallPrepareView).
 */

/** The page's init state, as the frame reads it. */
fun PagingStateUseCase.getPageInitState(): StateHolder<PageInitState> = pageInitState

/** The error view's retry: the page loads again. */
fun PagingStateUseCase.retry() = retryInit()

/** The confirm dialog's cancel answer. */
fun PagingStateUseCase.confirmDialogNegative() {
    resultFlow.tryEmit(ConfirmAction.CANCEL)
}

/** The confirm dialog's confirm answer. */
fun PagingStateUseCase.confirmDialogPositive() {
    resultFlow.tryEmit(ConfirmAction.CONFIRM)
}

/**
 * Run once when the frame enters composition, with the page's [context]: as the ringing page's own
 * frame does when it starts, the view model's finish events finish the page, its loading state
 * shows a loading dialog and its tips are shown (the package's [CommonContentCollector]), in the
 * scope of the view model's use case, which ends when the view model is released.
 */
fun CallViewModelDelegate.start(context: Context) {
    CommonContentCollector((delegate as BaseUseCase).scope, this, context, mutableStateOf<Any?>(LoadingDialog(context))).collect()
}
