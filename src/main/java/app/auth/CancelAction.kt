/*
 * Click callback that emits CANCEL on the owner's resultFlow, and does nothing when the owner is
 * not a PagingStateUseCase.
 */
package app.auth

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)
            ?.resultFlow
            ?.tryEmit(ConfirmAction.CANCEL)
    }
}
