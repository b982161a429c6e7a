/*
 * When invoked, emits CONFIRM to the owner's result flow if the owner is a CommonDialogUseCase;
 * otherwise does nothing.
 */
package app.chat2

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase
import usecase.ConfirmAction

class ConfirmDialogAction constructor(private val owner: f0_2) : Function0<Unit> {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }
}
