/*
 * One VIP purchase option with camelCase names; only originalPrice and tag may be null.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VipItemDto(
    val id: String,
    val time: Int,
    val originalPrice: Float?,
    val price: Float,
    val tag: String?
)
