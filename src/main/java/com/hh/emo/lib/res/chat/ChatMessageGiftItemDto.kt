/*
 * A gift entry in a chat, passing sender, time, self, read and face URL fields to ChatMessage.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

@Keep
data class ChatMessageGiftItemDto constructor(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val giftMessage: EmoGiftMessageDto,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
