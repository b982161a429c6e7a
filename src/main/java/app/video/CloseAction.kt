/*
 * Calls retryInit on the owner only when it is a PagingStateUseCase.
 */
package app.video

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class CloseAction(
    val lifecycleOwner: f0_2
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
