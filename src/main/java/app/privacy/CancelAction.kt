/*
 * When invoked, emits CANCEL to the owner's result flow, but only if the owner is a
 * PagingStateUseCase.
 */
package app.privacy

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }

}
