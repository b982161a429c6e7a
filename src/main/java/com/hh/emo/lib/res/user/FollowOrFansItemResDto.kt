/*
 * The same entry as FollowOrFansItemRes, but it holds a UserInfoResDto.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class FollowOrFansItemResDto(
        /** 是否反向关注 */
        val reverse: Boolean,
        /** 用户信息  */
        val user: UserInfoResDto
)
