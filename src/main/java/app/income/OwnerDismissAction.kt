/*
 * Callback that calls retryInit on the owner when it is a PagingStateUseCase, otherwise nothing.
 */
package app.income

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class OwnerDismissAction(
    private val owner: f0_2
) : () -> Unit {
    override fun invoke() {
        if (owner is PagingStateUseCase) {
            owner.retryInit()
        }
    }
}
