package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * Mirrors UserMessageNotificationItemRes, but isRead is Boolean and created_at becomes time.
 */
@Keep
data class UserMessageNotificationItemResDto(
    val id: String,
    val title: String,
    val content: String,
    val isRead: Boolean,
    val time: Long,
)
