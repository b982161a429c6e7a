/*
 * Cancel callback that emits DialogResult.CANCEL if the ViewModel is a CommonDialogUseCase, and
 * otherwise does nothing.
 */
package app.confirmdialog

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import app.dialog.DialogResult

internal class CancelAction(
    private val lifecycleOwner: ViewModel
) : Function0<Unit> {

    override fun invoke() {
        (lifecycleOwner as? CommonDialogUseCase)?.resultFlow?.tryEmit(
            DialogResult.CANCEL
        )
    }

}
