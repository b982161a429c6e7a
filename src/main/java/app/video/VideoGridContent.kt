/*
 * Builds lazy grid content from the item list read at the time it is invoked. It adds one grid
 * item per video, each drawn by a VideoItemCell that gets the view model, context, the item's
 * position, and the shared edit-flag and list states.
 */
package app.video

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto

class VideoGridContent(
    private val itemsState: State<List<VideoItemCombineDto>>,
    private val viewModel: VideoListViewModel,
    private val context: Context,
    private val flagState: State<Boolean>
) : (LazyGridScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyGridScope) {
        itemsState.value.forEachIndexed { index, item ->
            val cell = VideoItemCell(viewModel, item, context, index, flagState, itemsState)
            // scope.item is given no key, so grid items are identified by position.
            scope.item { cell(this) }
        }
    }
}
