/*
 * Composes the video list screen by collecting the view model's edit-mode and video-item flows as
 * Compose state. With no items it shows an empty view. Otherwise it lays the items out in a
 * three-column vertical grid whose content comes from VideoGridContent.
 */
package app.video

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.ui.showEmptyView

/**
 * 视频页
 */
class VideoListContent(
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: BoxScope, vm: VideoListViewModel) {
        // Both flows start from initial values until they first emit: false and an empty list. So
        // the first frame takes the empty-view branch.
        val flagState = vm.getIsEditMode().collectAsState(initial = false)
        val itemState = vm.getVideoItems().collectAsState(initial = emptyList())

        if (itemState.value.isEmpty()) {
            showEmptyView(modifier = Modifier.fillMaxSize())
            // Returning early skips the grid; once items arrive, recomposition takes the grid
            // path.
            return
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // GridCells.Fixed(3) splits the width left after padding into three equal columns. For
            // example, 360dp minus 20dp of horizontal padding leaves 340dp, about 113dp per
            // column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3), modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                content = VideoGridContent(itemState, vm, context, flagState)
            )
        }
    }
}
