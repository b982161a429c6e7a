/*
 * Callback that asks the owner to retry initialization, only if it is a PagingStateUseCase.
 */
package app.preview

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissCallback(
    val owner: f0_2
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
