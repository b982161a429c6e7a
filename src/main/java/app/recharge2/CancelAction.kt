/*
 * Emits CANCEL to the source's resultFlow, and does nothing unless source is a PagingStateUseCase
 * with a non-null flow.
 */
package app.recharge2

import androidx.lifecycle.f0_2

import usecase.ConfirmAction
import usecase.PagingStateUseCase

class CancelAction(
    val source: f0_2,
) : () -> Unit {

    override fun invoke() {
        (source as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }
}
