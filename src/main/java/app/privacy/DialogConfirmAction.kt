/*
 * When invoked, emits CONFIRM to the owner's result flow; owners that are not PagingStateUseCase
 * are ignored.
 */
package app.privacy

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

class DialogConfirmAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CONFIRM)
    }

}
