/*
 * Back callback that does nothing when the owner is not a PagingStateUseCase, because the safe
 * cast yields null.
 */
package app.ui.common2

import androidx.lifecycle.f0_2
import usecase.PagingStateUseCase

/**
 * 若为 PagingStateUseCase 则重试初始化
 */
internal class DismissOnBackAction(
    private val lifecycleOwner: f0_2
) : () -> Unit {

    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.retryInit()
    }

}
