/*
 * Opens the video call preparation screen at videoCall/prepare once
 * VideoCallPrepareRouterInterceptor lets the route through. The router autowires invitedInfo,
 * targetUserId and chatRoom from the request extras. The page action then copies these values into
 * the call view model delegate's observables, and the screen composes the themed preview content.
 */
package com.hh.emo.videocall.module.video_call_prepare.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ui.base.BaseActivity
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import common.ui.CallViewModelDelegate
import app.util2.setTransparentStatusBar
import app.service.ContentSetter
import common.ui.ComposableSingletons

@com.xiaojinzi.support.ktx.d_2("videoCall", "videoCallCore")
@RouterAnno(hostAndPath = "videoCall/prepare", interceptors = [VideoCallPrepareRouterInterceptor::class])
class VideoCallPrepareAct : BaseActivity<CallViewModelDelegate>() {

    @AttrValueAutowiredAnno("invitedInfo")
    var invitedInfo: EmoVideoCallMessageDto? = null

    @AttrValueAutowiredAnno("targetUserId")
    var targetUserId: String? = null

    @AttrValueAutowiredAnno("chatRoom")
    var chatRoom: ChatRoomWithTokenDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {
            viewModel!!.delegate.observeInviteMessage().value = invitedInfo
            viewModel!!.delegate.observeInviterId().value = targetUserId
            // chatRoom is asserted non-null because the interceptor only proceeds after putting a
            // chatRoom parcelable into the request. invitedInfo and targetUserId may stay null.
            viewModel!!.delegate.observeChatRoom().value = chatRoom!!
        }
        setContent {
            ComposableSingletons.themedPreviewContent()
        }
    }

    override fun getViewModelClass(): Class<CallViewModelDelegate> {
        return CallViewModelDelegate::class.java
    }
}
