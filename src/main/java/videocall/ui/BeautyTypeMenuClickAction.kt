/*
 * Tab click handler that sets the view model's view state to the beauty type item menu.
 */
package videocall.ui

import com.hh.emo.videocall.module.video_call.domain.ViewState

class BeautyTypeMenuClickAction(private val viewModel: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = ViewState.BeautyTypeItemMenu
    }
}
