/*
 * Like InviteUserItemRes, but it holds a UserInfoResDto; amount still defaults to 0f.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class InviteUserItemResDto(
    val user: UserInfoResDto,
    val amount: Float? = 0f
)
