/*
 * Renders one row of home items as two equal square cells, the left from the pair's first item and
 * the right from its optional second, each opening a user page on tap. A null pair renders
 * nothing.
 */
package home.view

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.main.HomeItemDto

@Composable
fun LazyItemScope.HomeRefreshContent(
    viewModel: HomeViewModelDelegate,
    context: Context,
    itemPair: Pair<HomeItemDto, HomeItemDto?>?
) {
    itemPair?.let{ item ->
        Spacer(Modifier.height(8.dp))
        // 每行两个等宽的正方形条目
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .graphicsLayer(clip = false)
        ) {
            // Both cells take weight 1 and a 1:1 ratio; on a 375dp row, 375 minus 24dp padding
            // minus the 8dp gap leaves 171.5dp per square.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .graphicsLayer(clip = false)
            ) {
                // The left cell's handler receives the whole pair but opens only the first item's
                // userId.
                HomeItemView(
                    dto = item.first,
                    onClick = CommonItemClickAction(
                        viewModel = viewModel,
                        context = context,
                        itemPair = item
                    )
                )
            }
            Spacer(Modifier.width(8.dp))
            // The right box is emitted even when second is null, so a lone left item keeps half
            // the width instead of stretching.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .graphicsLayer(clip = false)
            ) {
                item.second?.let{ rItem ->
                    HomeItemView(
                        dto = rItem,
                        onClick = HomeItemClickAction(
                            viewModel = viewModel,
                            context = context,
                            item = rItem
                        )
                    )
                }
            }
        }
    }
}
