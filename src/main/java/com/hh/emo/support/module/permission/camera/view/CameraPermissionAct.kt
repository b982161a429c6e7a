/*
 * Provides the screen the router opens to ask for camera permission, entered through a fade-in
 * interceptor and left with a fade-out. It sets a transparent status bar and registers a page
 * action with nothing to load. It then shows the permission preview content.
 */
package com.hh.emo.support.module.permission.camera.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.audiopermission.AudioPermissionViewModel
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.permission3.PermissionPreviews
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import statusbar.StatusBarHelper

/**
 * 请求相机权限的界面
 */
@RouterAnno(
    hostAndPath = "emoSupport/cameraPermission",
    interceptors = [AlphaInAnimInterceptor::class],
)
class CameraPermissionAct : BaseActivity<AudioPermissionViewModel>() {

    override fun getViewModelClass(): Class<AudioPermissionViewModel> {
        return AudioPermissionViewModel::class.java
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明的状态栏
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(this.window, false)

        ContentSetter.setPageAction(this) {
            // 无需初始化数据
        }
        /**
         * 设置内容
         */
        setContent(content = {
                PermissionPreviews.toastPreview()
            }
        )

    }

    // 关闭界面使用淡出动画
    override fun finish() {
        super.finish()
        // Called after super.finish() so the exit uses alpha_out, with no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.alpha_out)
    }
}
