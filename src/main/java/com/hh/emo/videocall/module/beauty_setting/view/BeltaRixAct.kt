/*
 * Opens at route videoCall/beltaRix once the interceptor named CameraPermissionInterceptor lets
 * the route through, and shows the composable held in BeautyComposableCache.dialogContent under a
 * transparent status bar. Its view model, a VideoCallBeautyFacade, is released with release2 when
 * the activity is destroyed.
 */
package com.hh.emo.videocall.module.beauty_setting.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import app.videocall.beauty.BeautyComposableCache
import app.videocall.beauty.VideoCallBeautyFacade
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "videoCall/beltaRix",
    interceptorNames = ["CameraPermissionInterceptor"]
)
class BeltaRixAct: BaseActivity<VideoCallBeautyFacade>() {

    override fun getViewModelClass(): Class<VideoCallBeautyFacade> {
        return VideoCallBeautyFacade::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        ContentSetter.setPageAction(this) {

        }

        setContent(content = BeautyComposableCache.dialogContent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips the release when no view model was created.
        viewModel?.release2()
    }

}
