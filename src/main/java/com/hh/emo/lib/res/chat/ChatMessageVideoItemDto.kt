/*
 * Video chat message: shared fields go to ChatMessage, and the class adds cover and video URLs
 * plus nullable width and height.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

@Keep
data class ChatMessageVideoItemDto(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val coverUrl: String,
    val url: String,
    val width: Int?,
    val height: Int?,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
