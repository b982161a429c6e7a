/*
 * Guards the video call route: with camera and microphone permission both granted the navigation
 * proceeds at once; otherwise it opens the videoCall/permission route in a coroutine and waits for
 * a RESULT_OK result before proceeding. An exception from that wait is wrapped in WrapperException
 * and reported to the chain's callback instead of proceeding.
 */
package com.hh.emo.videocall.module.video_call.view

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.pm.PackageManager.PERMISSION_GRANTED
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.r_2
import exception.WrapperException as WrappedException
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import permission.PermissionHelper

class VideoCallPermissionInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        val context = Objects.requireNonNull(chain.request().rawContext, "context is null")
        val checkCameraPermission = PermissionHelper.checkPermission(context, Manifest.permission.CAMERA)
        val checkAudioPermission = PermissionHelper.checkPermission(context, Manifest.permission.RECORD_AUDIO)
        if (checkCameraPermission == PERMISSION_GRANTED && checkAudioPermission == PERMISSION_GRANTED) {
            chain.proceed(chain.request())
        } else {
            GlobalScope.launch(r_2()) {
                try {
                    Router.with(context)
                        .hostAndPath("videoCall/permission")
                        .requestCodeRandom()
                        .resultCodeMatchAwait(RESULT_OK)
                } catch (e: Exception) {
                    throw WrappedException(e)
                }
            }.invokeOnCompletion {
                it?.let {
                    chain.callback().onError(it)
                } ?: let {
                    chain.proceed(chain.request())
                }
            }
        }
    }

}
