/*
 * Provides the screen the router opens to ask for microphone permission, entered through a fade-in
 * interceptor and left with a fade-out. It sets a transparent status bar and registers an empty
 * page action. It then shows the holder's top-bar content.
 */
package com.hh.emo.support.module.permission.microphone.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.audiopermission.AudioPermissionViewModel
import app.audiopermission.ComposableHolder
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import statusbar.StatusBarHelper

/**
 * 请求申请麦克风权限的界面
 */
@RouterAnno(
    hostAndPath = "emoSupport/microphonePermission",
    interceptors = [AlphaInAnimInterceptor::class],
)
class MicrophonePermissionAct : BaseActivity<AudioPermissionViewModel>() {

    override fun getViewModelClass(): Class<AudioPermissionViewModel> {
        return AudioPermissionViewModel::class.java
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明的状态栏
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(this.window, false)

        // The page action is left empty because this screen takes no route attributes to copy.
        ContentSetter.setPageAction(this) {
            // 无需初始化数据
        }
        /**
         * 设置内容
         */
        setContent(content = {
                ComposableHolder.topBarContent()
            }
        )

    }

    // 关闭界面使用淡出动画
    override fun finish() {
        super.finish()
        // Zero means no enter animation for the screen revealed beneath, while alpha_out fades
        // this one out.
        overridePendingTransition(0, R.anim.alpha_out)
    }

}
