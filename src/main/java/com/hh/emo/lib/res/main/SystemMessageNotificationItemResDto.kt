/*
 * Same fields as SystemMessageNotificationItemRes, except that the timestamp is named time.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep

@Keep
data class SystemMessageNotificationItemResDto(
    val id: String,
    val title: String,
    val content: String,
    val time: Long
)
