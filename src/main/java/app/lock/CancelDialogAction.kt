/*
 * Lets a dialog's cancel path report CANCEL through the owner's result flow, when the owner is a
 * PagingStateUseCase.
 */
package app.lock

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

internal class CancelDialogAction(
    private val owner: f0_2
) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.let { state ->
            state.resultFlow?.tryEmit(ConfirmAction.CANCEL)
        }
    }
}
