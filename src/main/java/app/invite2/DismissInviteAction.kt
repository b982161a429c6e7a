/*
 * Callback that calls retryInit on the owner when it is a PagingStateUseCase, and otherwise does
 * nothing.
 */
package app.invite2

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissInviteAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        val useCase = lifecycleOwner as? PagingStateUseCase
        useCase?.retryInit()
    }

}
