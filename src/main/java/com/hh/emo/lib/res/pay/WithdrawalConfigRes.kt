/*
 * Withdrawal settings held as two Float ratios, balance_to_money_ratio and charge_ratio.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalConfigRes(
    val balance_to_money_ratio: Float,
    val charge_ratio: Float
)
