package app.billing

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

/**
 * Dismiss 处理：宿主实现了 [PagingStateUseCase] 时调用其 [PagingStateUseCase.retryInit]，
 * 否则为 no-op。
 */
internal class DismissAction(private val lifecycleOwner: f0_2) : () -> Unit {
    /**
     * The cast is checked on every call, not once at construction.
     */
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }
}
