/*
 * Passes its item, click handler and modifier straight through to MenuItemLabel and adds no
 * behaviour of its own.
 */
package videocall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.bean.StringItemDto

@Composable
internal fun StringItemButton(
    modifier: Modifier = Modifier,
    item: StringItemDto,
    onClick: () -> Unit,
) {
    MenuItemLabel(
        item = item,
        onClick = onClick,
        modifier = modifier,
    )
}
