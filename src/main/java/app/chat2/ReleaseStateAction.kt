/*
 * When invoked, calls retryInit on the owner, but only if it is a CommonDialogUseCase.
 */
package app.chat2

import androidx.lifecycle.f0_2
import usecase.CommonDialogUseCase

class ReleaseStateAction constructor(private val owner: f0_2) : Function0<Unit> {
    override fun invoke() {
        (owner as? CommonDialogUseCase)?.retryInit()
    }

}
