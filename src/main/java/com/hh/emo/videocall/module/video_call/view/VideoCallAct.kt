/*
 * Runs the video call screen: it opens at route videoCall/main after
 * VideoCallPermissionInterceptor, takes the inviter or invitee room from the route and keeps the
 * display awake. Its view model's stateHolder owns the menu state and is told of each create,
 * pause, resume and destroy right after the matching super call, while the composable content
 * comes from ComposableHolder.overlayContent.
 */
package com.hh.emo.videocall.module.video_call.view

import androidx.activity.compose.setContent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.w_2
import gift.model.DisplayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper
import ui.base.BaseActivity
import videocall.ui.ComposableHolder
import videocall.ui.VideoCallViewModel

/**
 * 视频聊天
 */
@RouterAnno(
    hostAndPath = "videoCall/main",
    interceptors = [VideoCallPermissionInterceptor::class],
)
@d_2("videoCall", "videoCallCore")
internal class VideoCallAct : BaseActivity<VideoCallViewModel>() {

    override fun getViewModelClass(): Class<VideoCallViewModel> {
        return VideoCallViewModel::class.java
    }

    /**
     * Autowired from the route attribute named inviter; together with invitee, at least one must
     * be set for the chat room assignment in onCreate.
     */
    @JvmField
    @AttrValueAutowiredAnno("inviter")
    var inviter: ChatRoomWithTokenDto? = null

    @JvmField
    @AttrValueAutowiredAnno("invitee")
    var invitee: ChatRoomWithTokenDto? = null

    @AttrValueAutowiredAnno("videoMode")
    var videoMode: DisplayMode? = DisplayMode.Normal

    /**
     * super is never called, so back only steps viewState up through ViewState.back(); at MainMenu
     * nothing happens and the activity stays open, and from BeautyFilterItemMenu it takes three
     * presses to reach MainMenu.
     */
    override fun onBackPressed() {
        if (viewModel!!.stateHolder.viewState.value != ViewState.MainMenu) {
            viewModel!!.stateHolder.viewState.value = viewModel!!.stateHolder.viewState.value.back()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // At least one side of the call has to be given
        val hasParticipant = inviter != null || invitee != null
        val defaultMessage = ""
        var message = ""
        if (defaultMessage.isNotEmpty()) {
            message = "message is '$defaultMessage'."
        }
        if (!hasParticipant) {
            n_2.e(message)
        }

        w_2.a.a(
            "inviter: $inviter, invitee: $invitee",
            "VideoCallAct",
        )

        window.setTransparentStatusBar()
        // Keeps the display awake while this window is visible during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarHelper.setLightStatusBar(window, false)

        ContentSetter.setPageAction(this) {
            // Prefers the inviter's room; if both fields are null the !! throws when this action
            // runs.
            viewModel!!.stateHolder.chatRoom.value = (inviter ?: invitee)!!
        }

        viewModel!!.stateHolder.lifecycleOnCreate()

        // Dispatchers.Main posts the block, so the content is set after onCreate returns and after
        // lifecycleOnCreate has run.
        lifecycleScope.launch(Dispatchers.Main) {
            this@VideoCallAct.setContent(content = ComposableHolder.overlayContent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel!!.stateHolder.lifecycleOnDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel!!.stateHolder.lifecycleOnPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel!!.stateHolder.lifecycleOnResume()
    }


}
