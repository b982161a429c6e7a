/*
 * Turns a tap into a CANCEL result by offering it to the owner's resultFlow.
 */
package app.callrecord

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * 向结果流发送取消动作
 */
class CancelDialogAction(
    private val owner: f0_2,
) : () -> Unit {
    /**
     * Owners that are not a PagingStateUseCase, or a null resultFlow, make this a no-op.
     */
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CANCEL)
    }
}
