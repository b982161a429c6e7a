/*
 * Holds one video call chat message: the shared sender, read, avatar and time fields go up to
 * ChatMessageVo, and the call payload stays in core.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto

@Keep
data class ChatVideoCallMessageVo(
        override val isMine: Boolean,
        /**
         * 此消息是否已被对方读取
         */
        override val isRead: Boolean,
        override val faceUrl: String?,
        override val time: Long,
        val core: EmoVideoCallMessageDto
) : ChatMessageVo(isMine, isRead, faceUrl, time)
