/*
 * Pairs each item with its position through withIndex and hands both to GridView, so cell content
 * knows where it sits.
 */
package grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [GridView] whose cells also know their index in [items]. */
@Composable
fun <T> GridLayout(
    modifier: Modifier,
    items: List<T>,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    columns: Int,
    itemContent: @Composable (Int, T) -> Unit,
) {
    GridView(modifier, items.withIndex().toList(), horizontalSpacing, verticalSpacing, columns) { indexed ->
        itemContent(indexed.index, indexed.value)
    }
}
