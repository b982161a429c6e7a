/*
 * Renders one selected media entry as a 90 dp clipped tile. The image loaded from media.uri fills
 * the tile, and a small delete icon pinned to the top-end corner removes the entry by calling
 * deleteSelectItemByUid with its uid.
 */
package app.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.R
import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto
import com.xiaojinzi.support.ktx.nothing
import app.emo.compose.CoilImage

@Composable
fun MediaGridItem(
    viewModel: MediaSelectViewModel,
    media: VideoOrImageSelectResultDto,
) {
    // Children are drawn inside the clipped bounds, so the small-shape corners round both the
    // image and the icon.
    ConstraintLayout(
        modifier = Modifier
            .size(90.dp)
            .clip(MaterialTheme.shapes.small)
            .nothing()
    ) {
        // Only the delete icon gets a reference. Its modifiers put clickable before padding and
        // size, so the tap area is 4 + 15 = 19 dp wide and tall, larger than the 15 dp icon.
        val (deleteRef) = createRefs()
        // The image is declared before the icon, so the icon is drawn on top of it.
        CoilImage(
            modifier = Modifier
                .fillMaxSize()
                .nothing(),
            model = media.uri,
        )
        // Delete icon in the top-end corner
        Image(
            painter = painterResource(id = R.drawable.res_delete2),
            contentDescription = null,
            modifier = Modifier
                .clickable { viewModel.deleteSelectItemByUid(media.uid) }
                .padding(start = 4.dp, bottom = 4.dp)
                .constrainAs(deleteRef, EdgeConstraints)
                .size(15.dp),
        )
    }
}
