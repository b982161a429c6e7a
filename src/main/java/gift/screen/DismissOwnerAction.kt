/*
 * Calls retryInit on the owner when it is a PagingStateUseCase; other owners are ignored.
 */
package gift.screen

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissOwnerAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
