/*
 * Turns a tap into a CONFIRM result sent to the owner's resultFlow.
 */
package app.callrecord

import androidx.lifecycle.f0_2
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * 向结果流发送确认动作
 */
class ConfirmDialogAction(
    private val owner: f0_2,
) : () -> Unit {
    /**
     * Only a PagingStateUseCase owner with a non-null resultFlow receives it.
     */
    override fun invoke() {
        (owner as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CONFIRM)
    }
}
