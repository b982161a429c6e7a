/*
 * Settings holding a video price range and four Int flags, with camelCase property names.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserSettingDto(
    val minVideoPrice: Float, val maxVideoPrice: Float,
    val isChat: Int,
    val isVideoChat: Int,
    val isInvisible: Int,
    val isShowLocation: Int
)
