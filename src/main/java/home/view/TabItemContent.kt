/*
 * Draws one tab's title text in one of two styles. A selected tab gets bold 20 sp text, and an
 * unselected tab gets normal-weight 15 sp text. Each style copies a MaterialTheme typography entry
 * and overrides only colour, size and weight.
 */
package home.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.AppColors
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto

@Composable
fun ColumnScope.TabItemContent(item: BaseHomeTabItemVoDto, isSelected: Boolean) {
    // The chained paddings add up, leaving 10 dp below the text and 9 dp on each side.
    Text(
        text = item.name,
        modifier = Modifier
            .padding(bottom = 10.dp)
            .padding(horizontal = 9.dp, vertical = 0.dp),
        style = if (isSelected) {
            // copy keeps the rest of subtitle1's settings, so theme changes to other properties
            // still apply.
            MaterialTheme.typography.subtitle1.copy(
                color = AppColors.tabTextSelected,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        } else {
            MaterialTheme.typography.subtitle2.copy(
                color = AppColors.tabTextNormal,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    )
}
