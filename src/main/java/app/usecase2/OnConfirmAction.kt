/*
 * Tries to emit CONFIRM on the confirm events, but only when the lifecycle owner is a
 * PagingStateUseCase.
 */
package app.usecase2

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class OnConfirmAction(private val lifecycleOwner: f0_2) : (() -> Unit) {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.confirmEvents()?.tryEmit(ConfirmAction.CONFIRM)
    }
}
