/*
 * Snake-case counterpart of HomeItemDto, keyed by uuid rather than userId.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserInfoVipRes

@Keep
data class HomeItemRes(
    val uuid: String,
    val nickname: String?,
    val photo: String?,
    val state: String?,
    val video_price: Float?,
    val location: String?,
    val is_vip: Boolean,
    val vip: UserInfoVipRes? = null,
)
