package app.search.ui

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase
import usecase.getResultFlow
import mq.g

/**
 * 对话框取消处理器
 */
internal class CancelOnDismiss(private val owner: f0_2) : () -> Unit {
    /**
     * 若 owner 实现了 PagingStateUseCase 且结果流不为空，
     * 则向结果流发送 ConfirmAction.CANCEL；否则什么也不做。
     */
    override fun invoke() {
        (owner as? PagingStateUseCase)?.getResultFlow()?.g(ConfirmAction.CANCEL)
    }
}
