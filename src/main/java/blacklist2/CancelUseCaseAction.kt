/*
 * When invoked, emits ConfirmAction.CANCEL on the view model's result flow, and does nothing
 * unless the view model is a CommonDialogUseCase.
 */
package blacklist2

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import usecase.ConfirmAction

internal class CancelUseCaseAction(
    private val viewModel: ViewModel,
) : Function0<Unit> {

    override fun invoke() {
        (viewModel as? CommonDialogUseCase)
            ?.resultFlow
            ?.tryEmit(ConfirmAction.CANCEL)
    }

}
