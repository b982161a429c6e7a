/*
 * Restarts initial paging when the owner is a PagingStateUseCase.
 */
package app.lock

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

internal class ForceRefreshAction(
    private val owner: f0_2
) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
