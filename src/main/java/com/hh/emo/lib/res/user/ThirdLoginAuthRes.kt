/*
 * Holds the authorization id returned for a third-party login.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class ThirdLoginAuthRes(
    val id: String
)
