/*
 * Captures the arguments of a BeautyPanel call so the call can be replayed as a composable lambda
 * taking a composer and change flags. The changed argument it receives is ignored; the captured
 * changedBits are forwarded with the lowest bit set, together with the captured default mask.
 */
package videocall.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO

internal class BeautyItemsMenuLambda(
    private val modifier: Modifier,
    private val visible: Boolean,
    private val item: VideoCallBeautyActionItemVO?,
    private val items: List<VideoCallBeautyActionItemVO>,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        BeautyPanel(
            modifier,
            visible,
            item,
            items,
            composer,
            changedBits or 1,
            defaultBits
        )
    }
}
