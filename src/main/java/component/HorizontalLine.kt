package component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.AppColors

/** A full-width hairline that separates two parts of a page. */
@Composable
fun HorizontalLine(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppColors.divider, thickness = 0.5.dp)
}
