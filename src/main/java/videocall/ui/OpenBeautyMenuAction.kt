package videocall.ui

import com.hh.emo.videocall.module.video_call.domain.ViewState

/**
 * Action to open the beauty menu
 */
class OpenBeautyMenuAction(private val owner: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        // Writing this value replaces whatever view state is current.
        owner.getViewState().value = ViewState.BeautyMainMenu
    }
}
