package app.dialog.ui

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

/**
 * The confirm dialog with its texts in the order the page frames pass them ([showConfirmDialog]):
 * [onClick] answers the confirm button, [onCancel] the cancel button and a tap outside.
 */
@Composable
fun ConfirmDialog(
    negative: StringItemDto?,
    positive: StringItemDto?,
    title: StringItemDto?,
    content: StringItemDto?,
    onClick: () -> Unit,
    onCancel: () -> Unit,
) = showConfirmDialog(
    cancelText = negative,
    confirmText = positive,
    title = title,
    content = content,
    onDismiss = onCancel,
    onConfirmClick = onClick,
)
