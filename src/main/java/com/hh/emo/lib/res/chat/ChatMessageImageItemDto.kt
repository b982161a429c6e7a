/*
 * An image entry in a chat, extending ChatMessage with a URL and optional width and height.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

/**
 * Width and height are nullable, so callers must handle a missing size.
 */
@Keep
data class ChatMessageImageItemDto constructor(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val url: String,
    val width: Int?,
    val height: Int?,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
