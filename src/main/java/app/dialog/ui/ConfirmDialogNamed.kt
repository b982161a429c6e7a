package app.dialog.ui

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

/**
 * The confirm dialog ([showConfirmDialog]) under the name and parameter names the page frames
 * call: [onCancel] answers the cancel button and a tap outside, [onConfirm] the confirm button.
 */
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
        cancelText = negativeText,
        confirmText = positiveText,
        title = title,
        content = content,
        onDismiss = onCancel,
        onConfirmClick = onConfirm,
    )
}
