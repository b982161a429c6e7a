/*
 * Callback that calls retryInit on its owner only when the owner is a PagingStateUseCase.
 */
package app.usecase4

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
