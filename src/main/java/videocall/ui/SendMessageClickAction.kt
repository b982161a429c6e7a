/*
 * Click handler that sets the view model's view state to SendMessage.
 */
package videocall.ui

import com.hh.emo.videocall.module.video_call.domain.ViewState

class SendMessageClickAction(private val viewModel: VideoCallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = ViewState.SendMessage
    }
}
