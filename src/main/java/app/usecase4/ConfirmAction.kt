/*
 * Callback that emits CONFIRM on the owner's result flow when the owner is a PagingStateUseCase.
 */
package app.usecase4

import androidx.lifecycle.f0_2
import usecase.ConfirmDialogResult
import usecase.PagingStateUseCase

class ConfirmAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmDialogResult.CONFIRM)
    }
}
