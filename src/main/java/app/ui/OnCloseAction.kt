/*
 * When invoked, calls retryInit on the owner if it is a PagingStateUseCase, and otherwise does
 * nothing.
 */
package app.ui

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class OnCloseAction(
    val lifecycleOwner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
