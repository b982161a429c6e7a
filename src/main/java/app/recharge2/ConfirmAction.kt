/*
 * Works like CancelAction but emits CONFIRM; the enum is fully qualified because this class is
 * also named ConfirmAction.
 */
package app.recharge2

import androidx.lifecycle.f0_2

import usecase.PagingStateUseCase

class ConfirmAction(
    val source: f0_2,
) : () -> Unit {

    override fun invoke() {
        (source as? PagingStateUseCase)?.resultFlow?.tryEmit(usecase.ConfirmAction.CONFIRM)
    }
}
