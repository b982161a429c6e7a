/*
 * Voice chat message: shared fields go to ChatMessage, and the class adds a clip URL and a
 * nullable duration.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

@Keep
data class ChatMessageVoiceItemDto(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val url: String,
    val duration: Int?,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
