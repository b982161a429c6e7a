package app.myview

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import com.xiaojinzi.support.bean.StringItemDto

/**
 * One entry of the "My" page list: an [ItemRow] with a divider under it.
 */
@Composable
fun MyItem(
    dividerThickness: Dp = 0.5.dp,
    icon: Int,
    text: StringItemDto,
    onClick: () -> Unit,
) {
    ItemRow(iconRes = icon, name = text, onClick = onClick)
    Divider(thickness = dividerThickness, color = AppColors.divider)
}
