/*
 * Callback that emits CANCEL on the owner's resultFlow, and does nothing when the owner is not a
 * CommonDialogUseCase.
 */
package app.chat

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import app.dialog.DialogResult

private class CancelAction(
    private val owner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.resultFlow?.tryEmit(
            DialogResult.CANCEL
        )
    }
}
