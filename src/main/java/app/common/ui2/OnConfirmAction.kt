/*
 * Emits CONFIRM into the owner's result flow with tryEmit, and does nothing when the owner is not
 * a PagingStateUseCase.
 */
package app.common.ui2

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class OnConfirmAction(
    private val owner: ViewModel
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
