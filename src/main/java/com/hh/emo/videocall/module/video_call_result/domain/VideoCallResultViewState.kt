/*
 * Lists the three kept states, loading, success and error, of the call result view.
 */
package com.hh.emo.videocall.module.video_call_result.domain

import androidx.annotation.Keep

@Keep
enum class VideoCallResultViewState {
    Loading, //加载中
    Success,
    Error,
}
