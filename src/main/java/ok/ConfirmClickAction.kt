/*
 * Emits CONFIRM into the resultFlow of its holder if that holder is a PagingStateUseCase;
 * otherwise the click is ignored.
 */
package ok

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

internal class ConfirmClickAction(
    private val lifecycleOwner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)
            ?.resultFlow
            ?.tryEmit(ConfirmAction.CONFIRM)
    }
}
