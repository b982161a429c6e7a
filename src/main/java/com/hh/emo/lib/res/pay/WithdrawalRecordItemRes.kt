/*
 * One withdrawal record: id, order_no, Float actual_amount, state string and a nullable Long
 * created_at.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalRecordItemRes(
    val id: String,
    val order_no : String,
    val actual_amount : Float,
    val state : String,
    val created_at: Long?
)
