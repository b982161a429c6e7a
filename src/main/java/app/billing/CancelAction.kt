package app.billing

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * Cancel 按钮处理：宿主实现了 [PagingStateUseCase] 时，把一次 [ConfirmAction.CANCEL]
 * 推到它的 resultFlow 上；resultFlow 为空或宿主不匹配时什么也不做。
 */
internal class CancelAction(private val lifecycleOwner: f0_2) : () -> Unit {
    /**
     * Each call pushes another CANCEL; nothing here filters out repeated taps.
     */
    override fun invoke() {
        (lifecycleOwner as? PagingStateUseCase)?.resultFlow?.tryEmit(ConfirmAction.CANCEL)
    }
}
