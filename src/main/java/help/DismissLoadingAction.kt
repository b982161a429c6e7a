/*
 * Runs retryInit only if the owner is a PagingStateUseCase; otherwise invoking it does nothing.
 */
package help

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

/**
 * 若持有者支持分页状态，则重试初始化。
 */
class DismissLoadingAction(private val lifecycleOwner: f0_2) : () -> Unit {
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
