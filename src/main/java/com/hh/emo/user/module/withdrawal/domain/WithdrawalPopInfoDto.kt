/*
 * Carries an amount, a service cost and a rate as floats, kept from shrinking by @Keep.
 */
package com.hh.emo.user.module.withdrawal.domain

import androidx.annotation.Keep

@Keep
data class WithdrawalPopInfoDto(
    val amount: Float,
    val serviceCost: Float,
    val rate: Float,
)
