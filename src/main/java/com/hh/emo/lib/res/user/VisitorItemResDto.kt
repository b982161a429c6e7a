/*
 * Mirrors VisitorItemRes, but holds the Dto variants of both nested user types.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VisitorItemResDto(
    val text: String,
    val obscure: VisitorObscureUserResDto?,
    val user: UserInfoResDto?,
)
