/*
 * Lifecycle hook for the FFmpeg module: when the application is created it switches RxFFmpeg's
 * shared instance into debug mode, while module-change and destroy do nothing.
 */
package com.xiaojinzi.module.common.ffmpeg

import android.app.Application

import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

import io.microshow.rxffmpeg.RxFFmpegInvoke

@ModuleAppAnno
class FFmpegModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(application: Application) {
        RxFFmpegInvoke.getInstance().setDebug(true)
    }

    override fun onModuleChanged(app: Application) {
    }

    override fun onDestroy() {
    }

}
