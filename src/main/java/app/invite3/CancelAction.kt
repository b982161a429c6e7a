/*
 * Invoking this emits CANCEL into a CommonDialogUseCase owner's result flow; other owners are
 * ignored.
 */
package app.invite3

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import usecase.ConfirmAction

class CancelAction(private val owner: ViewModel) : () -> Unit {

    override fun invoke() {
        owner.let { it ->
            if (it is CommonDialogUseCase) {
                // tryEmit never suspends; if the flow cannot take the value now, it is dropped.
                it.resultFlow.tryEmit(ConfirmAction.CANCEL)
            }
        }
    }
}
