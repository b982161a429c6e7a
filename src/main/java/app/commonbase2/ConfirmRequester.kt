/*
 * When invoked, emits CONFIRM on the owner's result flow, but only if the owner is a
 * PagingStateUseCase.
 */
package app.commonbase2

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmRequester(private val owner: ViewModel) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CONFIRM
            )
    }
}
