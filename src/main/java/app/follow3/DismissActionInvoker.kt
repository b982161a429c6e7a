/*
 * Dismiss callback; when owner is not a PagingStateUseCase, calling it does nothing.
 */
package app.follow3

import androidx.lifecycle.LifecycleOwner
import usecase.PagingStateUseCase

/**
 * 若 [owner] 是 [PagingStateUseCase]，则重试初始化
 */
class DismissActionInvoker(private val owner: LifecycleOwner) : () -> Unit {
    override fun invoke() {
        (owner as? PagingStateUseCase)?.retryInit()
    }
}
