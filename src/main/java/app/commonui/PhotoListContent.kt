/*
 * Draws the album as a grid from PhotoListViewModel's editing flag and photo list, and routes taps
 * back to it. The view model holds the selection: enterEditMode and reverseSelected take a photo's
 * core id, and each cell reads item.isSelected from the list it emits. Previews go through
 * ImagePreviewAction with the cores of all items and the tapped index.
 */
package app.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.commonbase2.ImagePreviewAction
import app.dialog.ui.showEmptyView
import app.emo.compose.CoilImage
import com.hh.emo.R

/**
 * The album grid, three photos a row: a long press enters edit mode with the photo selected; in
 * edit mode a tap toggles a photo's selection, otherwise it opens the preview at that photo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotoListContent(viewModel: PhotoListViewModel) {
    val context = LocalContext.current
    val isEditing by viewModel.editing.collectAsState(initial = false)
    // An empty list, also before the first emission, shows the empty view instead of the grid.
    val items by viewModel.getPhotoList().collectAsState(initial = emptyList())
    if (items.isEmpty()) {
        showEmptyView(modifier = Modifier.fillMaxSize())
        return
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 12.dp),
    ) {
        // Each cell is square through aspectRatio(1f); clipping before combinedClickable keeps the
        // press ripple inside the cell's shape.
        itemsIndexed(items) { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(horizontal = 3.dp, vertical = 4.dp)
                    .clip(MaterialTheme.shapes.small)
                    .combinedClickable(
                        onLongClick = { viewModel.enterEditMode(item.core.id) },
                        onClick = {
                            if (isEditing) {
                                // The toggle is keyed by the photo's id, not its grid position.
                                viewModel.reverseSelected(item.core.id)
                            } else {
                                // All photos go to the preview with the tapped index, so it opens
                                // at that photo: the third cell passes index 2 of the full list.
                                ImagePreviewAction(context, items.map { it.core }, index).invoke()
                            }
                        },
                    ),
                contentAlignment = Alignment.TopEnd,
            ) {
                // Crop fills the square cell and cuts off what sticks out.
                CoilImage(
                    modifier = Modifier.fillMaxSize(),
                    model = item.core.storage,
                    contentScale = ContentScale.Crop,
                )
                // The check box shows only in edit mode, in the top-end corner set by
                // contentAlignment.
                if (isEditing) {
                    Image(
                        painter = painterResource(
                            if (item.isSelected) R.drawable.res_check_box1_selected else R.drawable.res_check_box1
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(5.dp)
                            .size(18.dp),
                    )
                }
            }
        }
    }
}
