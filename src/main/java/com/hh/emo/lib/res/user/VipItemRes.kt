/*
 * Same fields and types as VipItemDto, except that the original price field uses the snake_case
 * name original_price.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VipItemRes(
    val id: String,
    val time: Int,
    val original_price: Float?,
    val price: Float,
    val tag: String?
)
