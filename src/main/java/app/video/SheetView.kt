package app.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto

/**
 * One video tile's layers under the name [VideoItemCell] calls: the raw tile, [VideoItemRow]
 * (the first-frame snapshot, the check box while [visible] (edit mode) is on, the play icon).
 */
@Composable
fun ConstraintLayoutScope.SheetView(
    visible: State<Boolean>,
    item: VideoItemCombineDto,
) {
    VideoItemRow(this, {}, item, visible).invoke(currentComposer, 0)
}
