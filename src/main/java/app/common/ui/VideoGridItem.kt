/*
 * Renders one selected video as a 90 dp clipped tile. A thumbnail is loaded from media.uri, a
 * delete icon in the top-end corner removes the entry through deleteSelectItemByUid, and a play
 * icon sits centred over the image.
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
fun VideoGridItem(
    viewModel: MediaSelectViewModel,
    media: VideoOrImageSelectResultDto,
) {
    ConstraintLayout(
        modifier = Modifier
            .size(90.dp)
            .clip(MaterialTheme.shapes.small)
            .nothing()
    ) {
        // playRef is sized and centred by CenterConstraints, giving a 30 dp box that is 30 dp from
        // each edge of the 90 dp tile. deleteRef uses VideoEdgeConstraints.
        val (deleteRef, playRef) = createRefs()
        // Declared first, so both icons are drawn above it. The delete icon's tap area is 19 dp
        // square because clickable comes before the 4 dp padding and the 15 dp size.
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
                .constrainAs(deleteRef, VideoEdgeConstraints)
                .size(15.dp),
        )
        // Play icon centered over the thumbnail
        Image(
            painter = painterResource(id = R.drawable.res_play1),
            contentDescription = null,
            modifier = Modifier.constrainAs(playRef, CenterConstraints),
        )
    }
}
