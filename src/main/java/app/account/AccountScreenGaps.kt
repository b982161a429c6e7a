package app.account

import android.content.Context
import androidx.lifecycle.ViewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/*
 * The names under which the accounts and security page (AccountScreens.kt and its pieces) reaches
 * its view model and its rows.
 */

/** The page's view model: the Activity's [CommonUseCaseDelegate]. */
typealias AccountViewModel = CommonUseCaseDelegate

/** The page's init state. */
val PagingStateUseCase.initState: Flow<PageInitState> get() = pageInitState

/** The page's first load, run when the page comes up (a tap on the error view runs it again). */
fun AccountViewModel.init(@Suppress("UNUSED_PARAMETER") context: Context) {
    retryInit()
}

/** The confirm dialog's cancel button ([CancelAction]). */
fun PagingStateUseCase.onConfirmDialogCancel() {
    CancelAction(this as ViewModel).invoke()
}

/** The confirm dialog's confirm button ([ConfirmClickAction]). */
fun PagingStateUseCase.onConfirmDialogConfirm() {
    ConfirmClickAction(this as ViewModel).invoke()
}
