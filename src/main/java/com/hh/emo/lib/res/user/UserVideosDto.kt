/*
 * Pairs a video id with a storage string; @Keep keeps it through shrinking.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserVideosDto(
    val id: String,
    val storage: String
)
