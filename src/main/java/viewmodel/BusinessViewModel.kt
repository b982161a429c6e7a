package viewmodel

import android.content.Context
import app.mvvm.UiController
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.ktx.contentWithContext
import kotlinx.coroutines.flow.Flow
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * A view model with page state, tips and a confirm dialog, under the names the "我的" page
 * (ok/UserInfoScreen.kt) calls: they are [PagingStateUseCase]'s and [UiController]'s.
 */
interface BusinessViewModel : PagingStateUseCase, UiController {

    /** The state of the page's initial load. */
    val pageInitStateObservableDto: Flow<PageInitState> get() = pageInitState

    /** Shows each tip of the view model with [context] while the caller's scope lives. */
    suspend fun collectTip(context: Context) {
        tipEvents.collect { tip -> tip.showTip(context.applicationContext, tip.content.contentWithContext(context)) }
    }

    /** Loads the page again. */
    fun retry() = retryInit()

    /** The confirm dialog's cancel. */
    fun confirmDialogNegativeClick() {
        resultFlow.tryEmit(ConfirmAction.CANCEL)
    }

    /** The confirm dialog's confirm. */
    fun confirmDialogPositiveClick() {
        resultFlow.tryEmit(ConfirmAction.CONFIRM)
    }
}
