package app.emo.compose

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.xiaojinzi.support.bean.StringItemDto

/**
 * The title bar of a page, with the back arrow and the title its callers hand over, under the
 * parameter names they use ([item], [start], [text] or [itemDto]); without a title the bar is
 * empty.
 */
@Composable
fun StringItemRow(
    item: StringItemDto? = null,
    start: StringItemDto? = null,
    text: StringItemDto? = null,
    itemDto: StringItemDto? = null,
) {
    AppBar(title = item ?: start ?: text ?: itemDto)
}
