/*
 * Callback that sends CANCEL into the owner's result flow.
 */
package app.invite2

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelInviteAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        // Owners that are not a PagingStateUseCase give null here, so nothing is emitted.
        val useCase = lifecycleOwner as? PagingStateUseCase
        useCase?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }

}
