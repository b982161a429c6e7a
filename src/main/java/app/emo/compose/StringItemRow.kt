package app.emo.compose

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.xiaojinzi.support.bean.StringItemDto

/**
 * A page's app bar with its title, as the pages' title slots call it: each names the title its
 * own way ([item], [itemDto], [text] or [start]); without a title it is the bare bar with its
 * back button.
 */
@Composable
fun StringItemRow(
    item: StringItemDto? = null,
    itemDto: StringItemDto? = null,
    text: StringItemDto? = null,
    start: StringItemDto? = null,
) {
    AppBar(title = item ?: itemDto ?: text ?: start)
}
