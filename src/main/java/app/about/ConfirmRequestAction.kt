/*
 * Sends CONFIRM through the view model's resultFlow with a non-suspending tryEmit; a view model
 * that is not a CommonDialogUseCase is ignored.
 */
package app.about

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import usecase.ConfirmAction

class ConfirmRequestAction(
    private val viewModel: ViewModel
) : () -> Unit {
    override fun invoke() {
        (viewModel as? CommonDialogUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
