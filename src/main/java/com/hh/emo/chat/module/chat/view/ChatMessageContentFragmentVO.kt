/*
 * Plain-text piece of a string message's fragment list.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep

@Keep
data class ChatMessageContentFragmentVO(val content: String) : ChatMessageFragmentVO()
