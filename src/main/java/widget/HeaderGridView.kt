package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * [grid.GridView] with a header cell first: [headerContent], then [contentItem] for each of
 * [items] with its index in [items].
 */
@Composable
fun <T> GridView(
    modifier: Modifier,
    items: List<T>,
    horizontalSpace: Dp,
    verticalSpace: Dp,
    columnNumber: Int,
    headerContent: @Composable () -> Unit,
    contentItem: @Composable (index: Int, item: T) -> Unit,
) {
    grid.GridView(
        modifier = modifier,
        items = listOf(-1) + items.indices,
        horizontalSpacing = horizontalSpace,
        verticalSpacing = verticalSpace,
        columns = columnNumber,
    ) { index ->
        if (index < 0) headerContent() else contentItem(index, items[index])
    }
}
