/*
 * Emits ConfirmAction.CONFIRM on the owner's resultFlow when invoked, and an owner that is not a
 * PagingStateUseCase gets nothing.
 */
package app.common.usecase

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

internal class ConfirmDialogAction(private val owner: ViewModel) : Function0<Unit> {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CONFIRM)
    }
}
