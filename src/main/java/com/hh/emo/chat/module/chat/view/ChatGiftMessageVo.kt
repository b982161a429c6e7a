/*
 * Carries a gift message for display, wrapping its EmoGiftMessageDto with the sender side, read
 * state, avatar URL and time that ChatMessageVo shares.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import com.hh.emo.lib.res.chat.EmoGiftMessageDto

@Keep
data class ChatGiftMessageVo(
    override val isMine: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    override val time: Long,
    val core: EmoGiftMessageDto
) : ChatMessageVo(isMine, isRead, faceUrl, time)
