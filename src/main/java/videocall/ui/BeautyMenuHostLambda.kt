/*
 * Replays a VideoCallBeautyMenu call from captured arguments as a composable lambda. The composer
 * is passed through, the incoming changed value is ignored, and the captured flags are sent with
 * their lowest bit set.
 */
package videocall.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BeautyMenuHostLambda(
    private val viewModel: VideoCallViewModel,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        VideoCallBeautyMenu(
            viewModel,
            modifier,
            composer,
            changedBits or 1,
            defaultBits
        )
    }
}
