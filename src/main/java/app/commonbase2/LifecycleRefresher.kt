/*
 * When invoked, calls retryInit on the owner if it is a PagingStateUseCase.
 */
package app.commonbase2

import androidx.lifecycle.ViewModel
import usecase.PagingStateUseCase

class LifecycleRefresher(private val owner: ViewModel) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
