/*
 * Drives a confirm dialog through two shared flows: a request puts a ShowConfirmDialog into
 * dialogFlow, and whoever answers emits a ConfirmAction into resultFlow. The collector started in
 * init sets dialogFlow back to null on every result, so the dialog closes whatever the answer was.
 * confirmDialog shows the dialog and suspends until a result arrives, and confirmDialogOrError
 * turns any answer other than CONFIRM into an exception. postConfirmDialog only shows the dialog
 * and never waits for an answer.
 */
package usecase

import app.mvvm.BaseUseCase
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.mutableSharedFlowOf
import com.xiaojinzi.support.ktx.mutableStateHolderOf
import exception.NotConfirmedException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommonDialogUseCaseImpl : BaseUseCase(), CommonDialogUseCase {

    override val dialogFlow: MutableStateHolder<ShowConfirmDialog?> = mutableStateHolderOf(null, false)

    override val resultFlow: MutableSharedFlow<ConfirmAction> = mutableSharedFlowOf()

    init {
        // Started in init so that it is already collecting before any dialog can be shown.
        resultFlow
            .onEach {
                // 有了结果之后关闭弹窗
                dialogFlow.emit(null)
            }
            .launchIn(job)
    }

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ) {
        // Launched so that a non-suspending caller can emit; this returns before the dialog is
        // set.
        job.launch(context = LaunchContext()) {
            val param = ShowConfirmDialog(
                title = title,
                content = content,
                positive = confirmText,
                negative = cancelText
            )
            dialogFlow.emit(param)
        }
    }

    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ) {
        val action =
            confirmDialog(title = title, content = content, confirmText = confirmText, cancelText = cancelText)
        // For example, a CANCEL answer throws NotConfirmedException, so the caller's remaining
        // code is skipped.
        if (action != ConfirmAction.CONFIRM) {
            throw NotConfirmedException()
        }
    }

    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?,
    ): ConfirmAction {
        val param = ShowConfirmDialog(
            title = title,
            content = content,
            positive = confirmText,
            negative = cancelText,
        )
        dialogFlow.emit(param)
        // The init collector receives this same value and clears dialogFlow, so the caller does
        // not have to close the dialog.
        return resultFlow.first()
    }

}
