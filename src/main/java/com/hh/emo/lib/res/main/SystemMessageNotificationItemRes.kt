/*
 * One system message notification with id, title, content and a created_at timestamp.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class SystemMessageNotificationItemRes(
    val id: String,
    val title: String,
    val content: String,
    val created_at: Long
)
