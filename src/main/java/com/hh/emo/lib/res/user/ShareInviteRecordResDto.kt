/*
 * Mirrors the invite record but nests UserInfoResDto instead of UserInfoRes for the user.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ShareInviteRecordResDto(
    val id: String,
    val user: UserInfoResDto,
    val reward: Float,
    val arrived: Float,
    val created_at: Long?
) {
}
