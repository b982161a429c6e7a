/*
 * When invoked, calls retryInit on the owner, but only if the owner is a PagingStateUseCase.
 */
package app.commonui

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

internal class ViewReleaseLambda(
    private val owner: f0_2,
) : () -> Unit {

    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }

}
