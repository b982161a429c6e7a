package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

/**
 * emo im 自定义消息
 */
@Keep
data class EmoChatCustomMessageWrapDto<T>(
        val emo_usage: Int,
        val emo_data: T
)
