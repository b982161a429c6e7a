/*
 * Fields shared by every message view object; subclasses override the open vals, and isShowTime
 * stays mutable, defaulting to true.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep

@Keep
sealed class ChatMessageVo(
    open val isMine: Boolean,
    open val isRead: Boolean,
    open val faceUrl: String?,
    open val time: Long,
    var isShowTime: Boolean = true
) : ChatBaseMessageVo()
