/*
 * Calls retryInit on the owner when it is a PagingStateUseCase, and otherwise does nothing.
 */
package app.follow3

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class OnOwnerCallback(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }

}
