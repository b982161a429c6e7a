/*
 * Callable that reports CONFIRM to the view model's result flow.
 */
package help

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmDialogAction(
    private val viewModel: ViewModel,
) : () -> Unit {

    /**
     * Does nothing unless the view model is a PagingStateUseCase.
     */
    override fun invoke() {
        (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }

}
