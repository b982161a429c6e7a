/*
 * Despite its name, this action retries initialisation on a PagingStateUseCase owner and ignores
 * other owners.
 */
package app.feedback

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

class DismissDialogAction(private val owner: f0_2) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
