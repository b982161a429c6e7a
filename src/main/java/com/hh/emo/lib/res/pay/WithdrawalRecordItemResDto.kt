/*
 * Camel-case withdrawal record; time is a nullable Long, so callers must handle missing values.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalRecordItemResDto(
    val id: String,
    val orderNo: String,
    val amount: Float,
    val state: String,
    val time : Long?
)
