/*
 * Callback that calls retryInit on the owner only when it is a PagingStateUseCase.
 */
package app.auth

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissSheetAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
