package app.billing

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import usecase.DialogResult

// Reports CONFIRM to the owner's dialog result flow when the owner provides one.
class ConfirmAction(
    private val owner: f0_2
) : () -> Unit {
    /**
     * Does nothing when the owner is not a CommonDialogUseCase or resultFlow is null.
     */
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.resultFlow?.tryEmit(DialogResult.CONFIRM)
    }
}
