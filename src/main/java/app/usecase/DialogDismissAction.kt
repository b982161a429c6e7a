/*
 * When invoked, calls retryInit on the owner if it is a CommonDialogUseCase; any other owner is
 * ignored.
 */
package app.usecase

import app.chat2.retryInit
import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase

class DialogDismissAction(
    private val owner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.retryInit()
    }
}
