/*
 * Balance amounts; Gson maps the keys balance_1, balance_2 and balance_3 onto the named Float
 * fields.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBalanceRes(
    val total: Float,
    @SerializedName("balance_1")
    val givingValue: Float,
    @SerializedName("balance_2")
    val rechargeValue: Float,
    @SerializedName("balance_3")
    val withdrawalAbleValue: Float
)
