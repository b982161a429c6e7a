package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * Field names stay snake_case as written; is_read is an Int here.
 */
@Keep
data class UserMessageNotificationItemRes(
    val id: String,
    val title: String,
    val content: String,
    val is_read: Int,
    val created_at: Long,
)
