/*
 * When invoked, passes ConfirmAction.CANCEL to resultFlow.g if the owner is a CommonDialogUseCase;
 * otherwise it does nothing.
 */
package app.usecase

import mq.g
import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import usecase.ConfirmAction

class DialogCancelAction(
    private val owner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.resultFlow?.g(ConfirmAction.CANCEL)
    }
}
