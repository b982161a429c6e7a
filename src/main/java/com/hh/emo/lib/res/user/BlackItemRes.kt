/*
 * A block-list entry: its id plus the blocked user, held in blacked.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class BlackItemRes(
        /** ID  */
        val id: String,
        /** 被拉黑的用户  */
        val blacked: UserInfoRes
)
