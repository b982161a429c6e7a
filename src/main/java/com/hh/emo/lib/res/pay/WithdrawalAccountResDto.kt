/*
 * Camel-case form of a withdrawal account: id, accountName and trueName, all non-null strings.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalAccountResDto(
    val id: String,
    val accountName: String,
    val trueName: String
)
