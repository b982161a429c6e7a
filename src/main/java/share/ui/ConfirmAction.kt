/*
 * Confirm callback that emits ConfirmResult.CONFIRM on resultFlow with tryEmit, and emits nothing
 * unless the view model is a CommonDialogUseCase.
 */
package share.ui

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import dialog.ConfirmResult

internal class ConfirmAction(
    private val viewModel: ViewModel,
) : () -> Unit {
    override fun invoke() {
        /* 执行确认动作并通知结果 */
        (viewModel as? CommonDialogUseCase)?.resultFlow?.tryEmit(
            ConfirmResult.CONFIRM
        )
    }
}
