/*
 * Sends ConfirmAction.CONFIRM to the owner's resultFlow without suspending; does nothing if the
 * owner isn't a PagingStateUseCase.
 */
package app.audition

import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmDialogAction(
    val lifecycleOwner: androidx.lifecycle.f0_2
) : Function0<Unit> {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
