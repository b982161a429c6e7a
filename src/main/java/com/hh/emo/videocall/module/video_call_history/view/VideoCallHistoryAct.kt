/*
 * Shows the video call history screen, registered under the router path videoCall/history. It
 * draws edge-to-edge behind a transparent status bar and renders the shared call record list
 * composable, with VideoCallRecordPresenterDelegate given to the base class as its view model
 * type.
 */
package com.hh.emo.videocall.module.video_call_history.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.callrecord.CallRecordComposables
import app.callrecord.VideoCallRecordPresenterDelegate
import app.util2.setTransparentStatusBar
import app.service.ContentSetter

@RouterAnno(hostAndPath = "videoCall/history")
class VideoCallHistoryAct : BaseActivity<VideoCallRecordPresenterDelegate>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The page action is an empty lambda, so this page adds no setup of its own there.
        ContentSetter.setPageAction(this) { }
        setContent(content = CallRecordComposables.listContent)
    }

    override fun getViewModelClass(): Class<VideoCallRecordPresenterDelegate> {
        return VideoCallRecordPresenterDelegate::class.java
    }
}
