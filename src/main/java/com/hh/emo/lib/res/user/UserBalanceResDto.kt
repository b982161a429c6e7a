/*
 * Same four balance amounts as UserBalanceRes, without serialized-name mappings.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class UserBalanceResDto(
    val total: Float,
    val givingValue: Float,
    val rechargeValue: Float,
    val withdrawalAbleValue: Float
)
