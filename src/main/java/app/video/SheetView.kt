package app.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.emo.compose.SnapshotImage
import com.hh.emo.R
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto

/**
 * One video tile's layers (VideoItemRow's raw form, which is not in the build): the first-frame
 * snapshot filling the tile, the check box at the top end while [visible] (edit mode) is on, and
 * the play icon in the centre.
 */
@Composable
fun ConstraintLayoutScope.SheetView(
    visible: State<Boolean>,
    item: VideoItemCombineDto,
) {
    val (checkBox, playButton) = createRefs()
    SnapshotImage(modifier = Modifier.fillMaxSize(), model = item.core.storage)
    if (visible.value) {
        // The icon follows the item's selection, as CheckBoxConstraint places it: 5dp from the
        // parent's top and end.
        Image(
            painter = painterResource(
                if (item.isSelected) R.drawable.res_check_box1_selected else R.drawable.res_check_box1
            ),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .constrainAs(checkBox) {
                    top.linkTo(parent.top, margin = 5.dp)
                    end.linkTo(parent.end, margin = 5.dp)
                },
        )
    }
    Image(
        painter = painterResource(R.drawable.res_play1),
        contentDescription = null,
        modifier = Modifier
            .size(30.dp)
            .constrainAs(playButton) {
                centerTo(parent)
            },
    )
}
