/*
 * Holds the same six settings as UserSettingDto, with snake_case property names instead.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserSettingRes(
    val min_video_price: Float, val max_video_price: Float,
    val is_chat: Int, val is_video_chat: Int, val is_invisible: Int, val is_show_location: Int
)
