/*
 * Lets a dialog's confirm path report CONFIRM through the owner's result flow, when the owner is a
 * PagingStateUseCase.
 */
package app.lock

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

internal class ConfirmDialogAction(
    private val owner: f0_2
) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.let { state ->
            state.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
        }
    }
}
