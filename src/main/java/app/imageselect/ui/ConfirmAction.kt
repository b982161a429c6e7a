/*
 * Same path as CancelAction, but hands DialogResult.CONFIRM to g on the owner's result flow;
 * non-CommonDialogUseCase owners are ignored.
 */
package app.imageselect.ui

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import dialog.DialogResult
import usecase.getResultFlow
import mq.g

// 确认时回传 CONFIRM
class ConfirmAction(
    private val owner: f0_2,
) : Function0<Unit> {

    override fun invoke() {
        val commonDialogUseCase = owner as? CommonDialogUseCase
        commonDialogUseCase
            ?.getResultFlow()
            ?.g(DialogResult.CONFIRM)
    }

}
