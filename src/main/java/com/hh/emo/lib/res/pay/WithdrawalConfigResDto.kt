/*
 * Camel-case form of the two withdrawal Float ratios; Float may round fractional values.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalConfigResDto(
    val balanceToMoneyRatio: Float,
    val chargeRatio: Float
)
