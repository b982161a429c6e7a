/*
 * Callback that emits CONFIRM on the owner's resultFlow when the owner is a PagingStateUseCase,
 * and otherwise does nothing.
 */
package app.ui.common2

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmUseCaseAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }

}
