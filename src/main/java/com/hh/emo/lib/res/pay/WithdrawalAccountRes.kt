/*
 * Holds one withdrawal account's id, account_no and true_name as non-null strings.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
data class WithdrawalAccountRes(
    val id: String,
    val account_no: String,
    val true_name: String
)
