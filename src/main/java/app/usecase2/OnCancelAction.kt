/*
 * When the lifecycle owner is a PagingStateUseCase, tries to emit CANCEL on its confirm events.
 */
package app.usecase2

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class OnCancelAction(private val lifecycleOwner: f0_2) : (() -> Unit) {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.confirmEvents()?.tryEmit(ConfirmAction.CANCEL)
    }
}
