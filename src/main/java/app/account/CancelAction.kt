/*
 * Reports a cancel choice by emitting ConfirmAction.CANCEL into the view model's resultFlow. If
 * the view model is not a PagingStateUseCase, the tap is ignored.
 */
package app.account

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * 取消动作处理
 */
internal class CancelAction(
    private val viewModel: ViewModel
) : () -> Unit {
    override fun invoke() {
        (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CANCEL
            )
    }
}
