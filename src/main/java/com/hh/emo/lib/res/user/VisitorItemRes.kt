/*
 * Visitor entry: display text plus an optional obscured or full user.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VisitorItemRes(
    val text: String,
    val obscure: VisitorObscureUserRes?,
    val user: UserInfoRes?,
)
