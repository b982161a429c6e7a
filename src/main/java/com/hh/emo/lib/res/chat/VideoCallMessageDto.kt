/*
 * Holds a user id, a nickname and a content string as a plain, non-parcelable data object.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class VideoCallMessageDto(val userId: String, val nickname: String, val content: String)
