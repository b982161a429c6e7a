/*
 * Holds a single token string as a plain, non-parcelable data object.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class VideoCallRoomTokenDto(val token: String)
