/*
 * A follow or fan list entry: the user plus the non-null reverse-follow flag.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class FollowOrFansItemRes(
        /** 是否反向关注 */
        val reverse: Boolean,
        /** 用户信息  */
        val user: UserInfoRes
)
