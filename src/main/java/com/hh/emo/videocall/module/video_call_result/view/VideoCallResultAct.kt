/*
 * Shows the video call result screen at the route "videoCall/result". The router fills chatId from
 * the "chatId" route attribute. On create, the activity makes the status bar transparent with
 * light mode off. It then registers a page action that hands chatId to the view model as its room
 * id, and sets VideoCallResultScreen as the Compose content.
 */
package com.hh.emo.videocall.module.video_call_result.view

import androidx.activity.compose.setContent

import android.os.Bundle

import ui.base.BaseActivity
import app.videocall.result2.VideoCallResultViewModel
import app.videocall.result2.VideoCallResultScreen
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "videoCall/result",
)
class VideoCallResultAct : BaseActivity<VideoCallResultViewModel>() {

    @JvmField
    @AttrValueAutowiredAnno("chatId")
    var chatId: String? = null

    override fun getViewModelClass() = VideoCallResultViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
            // The double bang throws if the route carried no chatId.
            viewModel!!.roomId.setValue(chatId!!)
        }
        setContent {
            VideoCallResultScreen()
        }
    }
}
