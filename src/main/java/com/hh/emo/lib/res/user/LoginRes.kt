/*
 * Holds one non-null token string; constructing it requires a token.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class LoginRes(
    val token: String
)
