/*
 * Third-party login result whose token and auth both default to null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ThirdLoginRes(
    val token: LoginRes? = null,
    val auth: ThirdLoginAuthRes? = null
)
