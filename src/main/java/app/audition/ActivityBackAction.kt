/*
 * Calls retryInit if the owner is a PagingStateUseCase; otherwise does nothing.
 */
package app.audition

import usecase.PagingStateUseCase

class ActivityBackAction(
    val lifecycleOwner: androidx.lifecycle.f0_2
) : Function0<Unit> {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
