/*
 * Holds one voice chat message: the shared sender, read, avatar and time fields go up to
 * ChatMessageVo, alongside the voice payload, a required url and a nullable duration.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.chat.ChatMessageVoiceItemDto

@Keep
data class ChatVoiceMessageVo(
        override val isMine: Boolean,
        /**
         * 此消息是否已被对方读取
         */
        override val isRead: Boolean,
        override val faceUrl: String?,
        override val time: Long,
        val core: ChatMessageVoiceItemDto,
        val url: String,
        val duration: Int?
) : ChatMessageVo(isMine, isRead, faceUrl, time)
