/*
 * Mirrors RechargeItemRes field for field, including the nullable tag.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RechargeItemResDto(
    val id: String,
    val balance: Float,
    val price: Float,
    val tag: String?
)
