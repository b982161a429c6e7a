package mystate.view

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dialog.ui.showConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import widget.createLoadingDialogState

// Names that the my-moments page frame (CommonBaseUseCase.kt) calls and no file held.

/** The page's loading dialog, held in a state. */
object DialogStates {
    fun create(context: Context): MutableState<Dialog?> = createLoadingDialogState(context)
}

/** The view model's confirm dialog, answered by [onCancel] or [onConfirm] ([showConfirmDialog]). */
@Composable
fun showConfirmDialog(
    negative: StringItemDto?,
    positive: StringItemDto?,
    title: StringItemDto?,
    content: StringItemDto?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) = showConfirmDialog(
    cancelText = negative,
    confirmText = positive,
    title = title,
    content = content,
    onDismiss = onCancel,
    onConfirmClick = onConfirm,
)
