/*
 * Names the two states of the chat screen, including the emoji panel.
 */
package com.hh.emo.chat.module.chat.domain

import androidx.annotation.Keep

@Keep
enum class ChatState {
    Normal,

    // 表情包区域
    Emoji
}
