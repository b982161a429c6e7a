/*
 * Video call chat message: shared fields go to the ChatMessage superclass, and the class adds one
 * video call payload.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

@Keep
data class ChatMessageVideoCallItemDto(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val videoCallMessage: EmoVideoCallMessageDto,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
