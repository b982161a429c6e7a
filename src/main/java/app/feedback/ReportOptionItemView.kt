package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import com.hh.emo.lib.res.main.ReportItemResDto

/**
 * One report reason of the grid, drawn as [ReportGridItem] draws it: full width, 2dp corners, the
 * selected item with the selected background and white text, 8dp vertical padding.
 */
@Composable
fun ReportOptionItemView(
    item: ReportItemResDto,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val backgroundColor = if (isSelected) AppColors.selectedItemBackground else AppColors.itemBackground
    val textColor = if (isSelected) Color.White else AppColors.itemTextColor
    Text(
        text = item.name,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(2.dp))
            .clickable(onClick = onClick)
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = textColor),
    )
}
