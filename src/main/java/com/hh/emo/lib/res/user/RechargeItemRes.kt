/*
 * Describes one recharge option: balance and price as Float, plus an optional tag.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RechargeItemRes(
    val id: String,
    val balance: Float,
    val price: Float,
    val tag: String?
)
