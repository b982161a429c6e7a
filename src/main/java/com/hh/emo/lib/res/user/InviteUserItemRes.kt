/*
 * Pairs a user with a nullable amount that defaults to 0f when omitted.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class InviteUserItemRes(
    val user: UserInfoRes,
    val amount: Float? = 0f
)
