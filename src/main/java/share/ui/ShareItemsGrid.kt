/*
 * Fills a lazy grid with one clickable cell per share item. Each cell stacks the item's icon, a 4
 * dp gap and its centred name, and a tap passes the item's uid to ShareViewModel.onItemClick. The
 * list is read from items.value each time the builder runs, so the cells match the list as it is
 * then. The stored ColumnScope is used only to build each cell's weight modifier.
 */
package share.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xiaojinzi.module.share.module.share.domain.ShareItemDto
import app.theme.ItemTextColor

/**
 * Grid content builder passed where a LazyGridScope lambda is expected; items, viewModel and
 * columnScope are fixed at construction.
 */
internal class ShareItemsGrid(
    private val items: State<List<ShareItemDto>>,
    private val viewModel: ShareViewModel,
    private val columnScope: ColumnScope,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Makes the grid scope the receiver so item can be called directly.
        with(lazyGridScope) {
            // Cells get no key, so the grid tracks them by position, and an empty list adds no
            // cells; the index from forEachIndexed is ignored.
            items.value.forEachIndexed { _, entity ->
                item {
                    // The modifier chain starts with weight(1f) from the stored columnScope, then
                    // fills the cell width and makes the whole cell the click target. An icon of
                    // 38 dp and 12 sp text in ItemTextColor follow.
                    Column(
                        modifier = with(columnScope) { Modifier.weight(1f) }
                            .fillMaxWidth()
                            .clickable {
                                /* 回调给 ShareViewModel 处理点击 */
                                viewModel.onItemClick(entity.uid)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Image(
                                painter = painterResource(entity.iconRsd),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(38.dp)
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(4.dp),
                            )
                            Text(
                                text = stringResource(entity.nameRsd),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2.copy(
                                    color = ItemTextColor,
                                    fontSize = 12.sp,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
