/*
 * Draws one video in the grid as a padded, rounded cell that holds a SheetView for its item. A
 * long press runs SelectIdAction with the view model and item. A tap runs PreviewAction, which
 * also gets the context, the cell's index, the edit-flag state and the whole item list.
 */
package app.video

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto

@OptIn(ExperimentalFoundationApi::class)
class VideoItemCell(
    private val viewModel: VideoListViewModel,
    private val item: VideoItemCombineDto,
    private val context: Context,
    val index: Int,
    private val flagState: State<Boolean>,
    private val itemsState: State<List<VideoItemCombineDto>>
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Width fills the grid column, and aspectRatio 0.75 makes the height width/0.75, so a
        // 120dp-wide cell is 160dp tall. Padding comes before clip, so the rounded shape covers
        // the inner area.
        val cellModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .padding(horizontal = 3.dp, vertical = 4.dp)
            .clip(MaterialTheme.shapes.small)
        // The click modifier is chained after clip, so its press indication is drawn inside the
        // rounded shape.
        val pictureModifier = cellModifier.combinedClickable(
            onLongClick = SelectIdAction(viewModel, item),
            onClick = PreviewAction(viewModel, item, context, index, flagState, itemsState)
        )
        ConstraintLayout(modifier = pictureModifier) {
            // SheetView receives the State object itself rather than its current value.
            SheetView(
                visible = flagState,
                item = item
            )
        }
    }

}
