/*
 * Opens the video match screen at the route "videoCall/Match", listing AlphaInAnimInterceptor and
 * VideoCallPermissionInterceptor as its interceptors. It reads no route attributes and backs its
 * content with DelegatingScreenViewModel. On create, the status bar is made transparent with light
 * mode off. An empty page action is registered, and ComposableLambdas.dialogComposable is set as
 * the content.
 */
package com.hh.emo.videocall.module.video_match.view

import androidx.activity.compose.setContent

import android.os.Bundle

import ui.base.BaseActivity
import com.hh.emo.R
import com.hh.emo.videocall.module.video_call.view.VideoCallPermissionInterceptor
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.ui.screen.ComposableLambdas
import app.ui.screen.DelegatingScreenViewModel
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "videoCall/Match",
    interceptors = [AlphaInAnimInterceptor::class, VideoCallPermissionInterceptor::class]
)
class RallaLiaAct : BaseActivity<DelegatingScreenViewModel>() {

    override fun finish() {
        // It closes with no enter animation and fades out with alpha_out, as the experience card
        // screen does.
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun getViewModelClass() = DelegatingScreenViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        // This page action has no body, so, unlike the other two screens, nothing is pushed into
        // the view model here.
        ContentSetter.setPageAction(this) {
        }
        setContent(content = ComposableLambdas.dialogComposable)
    }
}
