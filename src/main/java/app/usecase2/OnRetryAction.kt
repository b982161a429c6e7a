/*
 * Calls retryInit when the lifecycle owner is a PagingStateUseCase and does nothing otherwise.
 */
package app.usecase2

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class OnRetryAction(private val lifecycleOwner: f0_2) : (() -> Unit) {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
