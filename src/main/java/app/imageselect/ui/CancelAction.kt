/*
 * Hands DialogResult.CANCEL to g on the owner's result flow when invoked; an owner that is not a
 * CommonDialogUseCase gets nothing.
 */
package app.imageselect.ui

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import dialog.DialogResult
import usecase.getResultFlow
import mq.g

// 取消时回传 CANCEL
class CancelAction(
    private val owner: f0_2,
) : Function0<Unit> {

    override fun invoke() {
        val commonDialogUseCase = owner as? CommonDialogUseCase
        commonDialogUseCase
            ?.getResultFlow()
            ?.g(DialogResult.CANCEL)
    }

}
