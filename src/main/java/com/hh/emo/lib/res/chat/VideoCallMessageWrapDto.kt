/*
 * Pairs an integer usage code with a payload of any type; out T lets a wrapper of a subtype stand
 * in for its supertype's wrapper.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class VideoCallMessageWrapDto<out T>(val emo_usage: Int, val emo_data: T) {
    companion object {
        const val EMO_USAGE_VIDEO_CALL_MESSAGE = 100
    }
}
