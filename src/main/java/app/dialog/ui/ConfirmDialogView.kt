package app.dialog.ui

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

/** The confirm dialog with its title, content and the two buttons' texts. */
@Composable
fun ConfirmDialog(
    negativeText: StringItemDto?,
    positiveText: StringItemDto?,
    title: StringItemDto?,
    content: StringItemDto?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    showConfirmDialog(
        title = title,
        content = content,
        cancelText = negativeText,
        confirmText = positiveText,
        onDismiss = onCancel,
        onConfirmClick = onConfirm,
    )
}
