package widget

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

/**
 * The confirm dialog ([app.dialog.ui.showConfirmDialog]) with the parameter names the phone-binding
 * page calls: [onNegative] answers the cancel button and a tap outside, [onPositive] the confirm.
 */
@Composable
fun showConfirmDialog(
    title: StringItemDto?,
    content: StringItemDto?,
    negative: StringItemDto?,
    positive: StringItemDto?,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    app.dialog.ui.showConfirmDialog(
        cancelText = negative,
        confirmText = positive,
        title = title,
        content = content,
        onDismiss = onNegative,
        onConfirmClick = onPositive,
    )
}
