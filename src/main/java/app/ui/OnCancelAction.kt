/*
 * Emits CANCEL into the owner's result flow through tryEmit, without suspending. Owners that are
 * not a PagingStateUseCase are ignored.
 */
package app.ui

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class OnCancelAction(
    val lifecycleOwner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }
}
