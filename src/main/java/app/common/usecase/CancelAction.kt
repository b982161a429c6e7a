/*
 * Emits ConfirmAction.CANCEL on the owner's resultFlow when invoked, and does nothing if the owner
 * is not a PagingStateUseCase.
 */
package app.common.usecase

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

internal class CancelAction(private val owner: ViewModel) : Function0<Unit> {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CANCEL)
    }
}
