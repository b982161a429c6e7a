/*
 * Emits CONFIRM on the owner's result flow when the owner is a PagingStateUseCase; any other owner
 * is ignored.
 */
package gift.screen

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmRequestAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }

}
