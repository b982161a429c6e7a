/*
 * Holds an inviter and an invitee string as a plain, non-parcelable data object.
 */
package com.hh.emo.lib.res.chat

import androidx.annotation.Keep

@Keep
data class InviteMessageDto(val inviter: String, val invitee: String)
