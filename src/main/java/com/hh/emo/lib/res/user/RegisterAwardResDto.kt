/*
 * Holds the same two fields as RegisterAwardRes, with a camel-case received flag.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RegisterAwardResDto(
    val isReceived: Boolean,
    val award: Float,
)
