/*
 * When invoked, emits CONFIRM to a PagingStateUseCase owner's resultFlow without suspending;
 * tryEmit's result is discarded.
 */
package app.feedback

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmDialogAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
