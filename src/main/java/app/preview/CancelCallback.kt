/*
 * Callback that emits CANCEL on the owner's result flow; it does nothing unless the owner is a
 * PagingStateUseCase.
 */
package app.preview

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelCallback(
    val owner: f0_2
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }
}
