/*
 * A text entry in a chat, extending ChatMessage with a uid and the message string.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep
import app.chat.item.ChatMessage

/**
 * The overridden fields go unchanged to the ChatMessage constructor.
 */
@Keep
data class ChatMessageStringItemDto constructor(
    override val sender: String,
    override val time: Long,
    override val isSelf: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    val uid: String,
    val message: String,
) : ChatMessage(sender, time, isSelf, isRead, faceUrl)
