/*
 * Holds a text message both as a styled AnnotatedString and as a list of text and emoji fragments,
 * next to its ChatMessageStringItemDto.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep
import androidx.compose.ui.text.AnnotatedString
import com.hh.emo.lib.res.chat.ChatMessageStringItemDto

@Keep
data class ChatStringMessageVo(
    override val isMine: Boolean,
    override val isRead: Boolean,
    override val faceUrl: String?,
    override val time: Long,
    val core: ChatMessageStringItemDto,
    val annotatedString: AnnotatedString,
    val messageFragmentList: List<ChatMessageFragmentVO>
) : ChatMessageVo(isMine, isRead, faceUrl, time)
