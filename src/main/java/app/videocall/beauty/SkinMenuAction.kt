/*
 * A callable action that switches the facade's view state to the beauty skin item menu.
 */
package app.videocall.beauty

import com.hh.emo.videocall.module.video_call.domain.ViewState

class SkinMenuAction(
    private val facade: VideoCallBeautyFacade
) : () -> Unit {
    override fun invoke() {
        facade.viewState.value = ViewState.BeautySkinItemMenu
    }
}
