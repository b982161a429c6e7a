/*
 * A callable action that switches the facade's view state to the beauty filter item menu.
 */
package app.videocall.beauty

import com.hh.emo.videocall.module.video_call.domain.ViewState

class FilterMenuAction(
    private val facade: VideoCallBeautyFacade
) : () -> Unit {
    override fun invoke() {
        facade.viewState.value = ViewState.BeautyFilterItemMenu
    }
}
