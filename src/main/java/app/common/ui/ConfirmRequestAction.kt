/*
 * Click callback that sends ConfirmAction.CONFIRM through g to the result flow of an owner that is
 * a PagingStateUseCase.
 */
package app.common.ui

import mq.g
import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class ConfirmRequestAction(
        private val owner: f0_2,
) : () -> Unit {

    override fun invoke() {
        when (owner) {
            is PagingStateUseCase -> {
                // The ?. skips sending entirely while resultFlow is null.
                owner.resultFlow?.g(
                    ConfirmAction.CONFIRM
                )
            }

            else -> {
                null
            }
        }
    }
}
