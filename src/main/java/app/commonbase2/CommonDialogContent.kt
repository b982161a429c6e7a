/*
 * Composable that passes title, body, button text, dismissibility and action handler unchanged to
 * PageContent.ListItem; only the title may be null.
 */
package app.commonbase2

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto

@Composable
fun CommonDialogContent(
    titleDto: StringItemDto?,
    contentDto: StringItemDto,
    buttonDto: StringItemDto,
    canDismiss: Boolean,
    onAction: () -> Unit
) {
    PageContent.ListItem(titleDto, contentDto, buttonDto, canDismiss, onAction)
}
