/*
 * Calls retryInit on the holder when it is a PagingStateUseCase, and is a no-op for any other
 * holder.
 */
package ok

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

internal class DismissDialogAction(
    private val lifecycleOwner: f0_2,
) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
