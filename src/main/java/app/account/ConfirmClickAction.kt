/*
 * Reports a confirm choice by emitting ConfirmAction.CONFIRM into resultFlow when the view model
 * is a PagingStateUseCase; otherwise the tap is ignored.
 */
package app.account

import androidx.lifecycle.ViewModel
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/**
 * 确认动作处理
 */
internal class ConfirmClickAction(
    private val viewModel: ViewModel
) : () -> Unit {
    override fun invoke() {
        (viewModel as? PagingStateUseCase)?.resultFlow?.tryEmit(
            ConfirmAction.CONFIRM
            )
    }
}
