/*
 * Renders one square cell of a media grid from a StateMediaResDto, chosen by the ordinal of its
 * type. Ordinal 0 shows the stored picture, ordinal 1 shows a snapshot with a play icon centred on
 * top, and other ordinals draw nothing. A tap on either kind reports the cell's index to the
 * onItemClick callback given at construction.
 */
package app.emo.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.main.StateMediaResDto
import v.k_2

// emo - 媒体布局显示
class MediaGridItemContent(
    private val onItemClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: k_2,
        index: Int,
        itemDto: StateMediaResDto,
    ) {
        // 0: 图片, 1: 视频
        when (itemDto.type.ordinal) {
            0 -> {
                // Keying remember on the callback and index keeps the same invoker across
                // recompositions. Clickable then gets a stable lambda, and only a changed callback
                // or index builds a new one.
                val onClick = remember(onItemClick, index) {
                    IndexedInvoker3(onItemClick, index)
                }
                EmoCommonComponents.CoilImage(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .aspectRatio(1.0f)
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onClick),
                    data = itemDto.storage,
                    size = 1,
                )
            }

            1 -> {
                val onClick = remember(onItemClick, index) {
                    IndexedInvoker4(onItemClick, index)
                }
                // The Box is a full-width square with the same small clip as the picture cell, so
                // both kinds line up in the grid.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .aspectRatio(1.0f)
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    EmoCommonComponents.SnapshotImage(
                        modifier = Modifier.fillMaxSize(),
                        data = itemDto.storage,
                    )
                    // Drawn after the snapshot, so the 30dp play icon sits centred on top of it.
                    EmoCommonComponents.CoilImage(
                        modifier = Modifier.size(30.dp),
                        data = R.drawable.res_play1,
                    )
                }
            }

            else -> {
            }
        }
    }
}
