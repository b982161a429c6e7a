package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

/**
 * emo im 自定义消息
 */
@Keep
sealed class EmoChatCustomMessageDto
