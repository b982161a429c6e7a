/*
 * Records one invite: the invited user, reward, arrived amount and creation time.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ShareInviteRecordRes(
    val id: String,
    val user: UserInfoRes,
    val reward: Float,
    val arrived: Float,
    val created_at: Long?
) {
}
