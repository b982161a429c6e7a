/*
 * Cancel callback that emits ConfirmResult.CANCEL on resultFlow with tryEmit, and emits nothing
 * unless the view model is a CommonDialogUseCase.
 */
package share.ui

import androidx.lifecycle.ViewModel
import usecase.CommonDialogUseCase
import dialog.ConfirmResult

internal class CancelAction(
    private val viewModel: ViewModel,
) : () -> Unit {
    override fun invoke() {
        /* 取消确认动作并通知结果 */
        (viewModel as? CommonDialogUseCase)?.resultFlow?.tryEmit(
            ConfirmResult.CANCEL
        )
    }
}
