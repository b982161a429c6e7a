/*
 * One video call record with snake_case fields, a nullable chat_time, a Float score and a nested
 * UserInfoRes.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VideoCallRecordItemRes (
    val id: String,
    val room_id: String,
    val from: String,
    val can_callback: Boolean,
    val state: String,
    val chat_time: Long?,
    val score: Float,
    val user: UserInfoRes
)
