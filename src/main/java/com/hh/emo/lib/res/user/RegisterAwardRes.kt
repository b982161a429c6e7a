/*
 * Holds a received flag and an award amount stored as a Float.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RegisterAwardRes(
    val is_received: Boolean,
    val award: Float,
)
