/*
 * Bridges RxFFmpeg's listener callbacks to one suspended coroutine: onFinish resumes it with Unit
 * and onError resumes it with an exception carrying the error message, while cancel and progress
 * events are only logged.
 */
package com.xiaojinzi.module.common.ffmpeg.spi

import com.xiaojinzi.support.ktx.LogSupport

import io.microshow.rxffmpeg.RxFFmpegInvoke

import coroutine.resumeSafely
import coroutine.resumeWithExceptionSafely

import kotlin.coroutines.Continuation

class FFmpegCommandListener(
    private val continuation: Continuation<Unit>
) : RxFFmpegInvoke.IFFmpegListener {

    override fun onError(message: String?) {
        LogSupport.d("onError", "FFmpegService")
        // A null message from RxFFmpeg gives an Exception whose message is null.
        continuation.resumeWithExceptionSafely(Exception(message))
    }

    override fun onFinish() {
        LogSupport.d("onFinish", "FFmpegService")
        continuation.resumeSafely(Unit)
    }

    override fun onCancel() {
        LogSupport.d("onCancel", "FFmpegService")
    }

    override fun onProgress(progress: Int, time: Long) {
        LogSupport.d("onProgress", "FFmpegService")
    }

}
