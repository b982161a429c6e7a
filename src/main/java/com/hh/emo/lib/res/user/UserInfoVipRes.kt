/*
 * VIP status holder with state and expiry kept as strings.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserInfoVipRes(
    val state: String,
    val expired_at: String
)
