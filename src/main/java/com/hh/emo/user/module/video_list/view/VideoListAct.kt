/*
 * Shows the video list screen at route "user/videoList" with VideoListViewModel and draws
 * ComposableLambdaHolder.playComposable. The status bar is first made transparent and then its
 * light mode is switched off. The page action given to ContentSetter does no work here.
 */
package com.hh.emo.user.module.video_list.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar
import app.video.ComposableLambdaHolder
import app.video.VideoListViewModel
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/videoList"
)
class VideoListAct : BaseActivity<VideoListViewModel>() {

    override fun getViewModelClass() = VideoListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
        }

        setContent(content = ComposableLambdaHolder.playComposable)
    }
}
