/*
 * Pairs a nullable user with a nullable time; either may be null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class MyInviteItemRes(
    val user: UserInfoRes?,
    val time: Long?
)
