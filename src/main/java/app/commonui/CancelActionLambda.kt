/*
 * When invoked, passes ConfirmAction.CANCEL to the owner's resultFlow, and does nothing if the
 * owner is not a PagingStateUseCase or resultFlow is null.
 */
package app.commonui

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import mq.g

internal class CancelActionLambda(
    private val owner: f0_2,
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.g(ConfirmAction.CANCEL)
    }

}
