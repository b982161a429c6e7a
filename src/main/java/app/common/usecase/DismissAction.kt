/*
 * Calls retryInit on the owner when it is a PagingStateUseCase, and otherwise does nothing.
 */
package app.common.usecase

import androidx.lifecycle.ViewModel
import usecase.PagingStateUseCase

internal class DismissAction(private val owner: ViewModel) : Function0<Unit> {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
