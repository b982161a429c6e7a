/*
 * Cover image record with nullable image, state and snake_case creation time.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserCoverRes(
    val image: String?,
    val state: String?,
    val created_at: Long?
)
