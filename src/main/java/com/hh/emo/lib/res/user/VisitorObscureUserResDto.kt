/*
 * Same nullable nickname, avatar and birthday fields as VisitorObscureUserRes.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VisitorObscureUserResDto(
    val nickname: String?,
    val avatar: String?,
    val birthday: Long?,
)
