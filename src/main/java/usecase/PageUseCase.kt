package usecase

import com.xiaojinzi.module.base.usecase.PageInitState
import kotlinx.coroutines.flow.Flow
import viewmodel.BusinessViewModel

/**
 * A page's use case under the names app/imageselect/ui/ConfirmPageKt.kt calls: its page state, tips
 * and confirm dialog are [BusinessViewModel]'s.
 */
interface PageUseCase : BusinessViewModel {

    /** The state of the page's initial load. */
    fun pageStateSource(): Flow<PageInitState> = pageInitStateObservableDto

    /** The confirm dialog's cancel. */
    fun onConfirmDialogNegative() = confirmDialogNegativeClick()

    /** The confirm dialog's confirm. */
    fun onConfirmDialogPositive() = confirmDialogPositiveClick()
}
