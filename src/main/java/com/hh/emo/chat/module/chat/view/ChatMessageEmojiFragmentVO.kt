/*
 * Emoji piece of a string message, identified by its emoji key.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep

@Keep
data class ChatMessageEmojiFragmentVO(
    val emojiKey: String
) : ChatMessageFragmentVO()
