/*
 * Callback that emits CANCEL to the owner's resultFlow when the owner is a PagingStateUseCase.
 */
package app.income

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class OwnerCancelAction(
    private val owner: f0_2
) : () -> Unit {
    override fun invoke() {
        if (owner is PagingStateUseCase) {
            // A null resultFlow makes this a no-op.
            owner.resultFlow?.tryEmit(ConfirmAction.CANCEL)
        }
    }
}
