/*
 * Asks the owner to retry its initial load, and ignores owners that are not a PagingStateUseCase.
 */
package app.common.ui2

import androidx.lifecycle.ViewModel
import usecase.PagingStateUseCase

class OnFinishAction(
    private val owner: ViewModel
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
