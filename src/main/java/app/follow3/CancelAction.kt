/*
 * Sends ConfirmAction.CANCEL to g on the owner's resultFlow, but only when the owner is a
 * PagingStateUseCase with a non-null resultFlow.
 */
package app.follow3

import mq.g
import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.g(ConfirmAction.CANCEL)
    }


}
