/*
 * Wraps one withdrawal account; account may be null, so readers must handle its absence.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalAccountResWrap(
    val account: WithdrawalAccountRes?
)
