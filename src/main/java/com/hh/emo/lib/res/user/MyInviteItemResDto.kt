/*
 * Same nullable user-and-time pair as MyInviteItemRes, but it holds a UserInfoResDto.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class MyInviteItemResDto(
    val user: UserInfoResDto?,
    val time: Long?
)
