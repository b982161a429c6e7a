package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A non-lazy grid of [items] in rows of [columns] equal-width cells, [horizontalSpacing] between
 * the cells of a row and [verticalSpacing] between the rows; a short last row keeps its cells at
 * the same width.
 */
@Composable
fun <T> GridView(
    modifier: Modifier,
    items: List<T>,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    columns: Int,
    content: @Composable (T) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(verticalSpacing)) {
        items.chunked(columns.coerceAtLeast(1)).forEach { rowItems ->
            Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)) {
                rowItems.forEach { item ->
                    Box(modifier = Modifier.weight(1f)) {
                        content(item)
                    }
                }
                repeat(columns - rowItems.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
