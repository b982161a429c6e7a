/*
 * Sends ConfirmAction.CANCEL to the owner's resultFlow without suspending when the owner is a
 * PagingStateUseCase.
 */
package app.audition

import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelDialogAction(
    val lifecycleOwner: androidx.lifecycle.f0_2
) : Function0<Unit> {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }
}
