/*
 * Camel-case video call record with inviter in place of from, an Int score and a nested
 * UserInfoResDto; chatTime may be null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VideoCallRecordItemResDto (
    val id: String,
    val roomId: String,
    val inviter: String,
    val canCallback: Boolean,
    val state: String,
    val chatTime: Long?,
    val score: Int,
    val userInfo: UserInfoResDto
)
