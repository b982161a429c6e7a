package com.hh.emo.user.module.video_list.view

import android.os.Bundle
import app.extensions.setComposeContent
import app.helper.StatusBarHelper
import app.service.setContentWith
import app.util2.setTransparentStatusBar
import app.video.ComposableLambdaHolder
import app.video.VideoListViewModel
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

/**
 * Opened through router path "user/videoList" and backed by VideoListViewModel.
 */
@RouterAnno(
    hostAndPath = "user/videoList"
)
class VideoListAct : BaseActivity<VideoListViewModel>() {

    override fun getViewModelClass() = VideoListViewModel::class.java

    /**
     * The status bar is made transparent, then light mode is switched off. The screen body comes
     * from ComposableLambdaHolder.playComposable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        StatusBarHelper.setStatusBarLightMode(window, false)
        setContentWith {
        }

        setComposeContent(ComposableLambdaHolder.playComposable)
    }
}
