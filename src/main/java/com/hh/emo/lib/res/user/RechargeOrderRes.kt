/*
 * Holds a recharge order response: a code, an order string and optional app SDK payment
 * parameters, which nest as WxAppSdkRes with all fields non-null strings.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import kd.b_2

@Keep
data class RechargeOrderRes(
    val code: String?,
    val order_string: String?,
    val app_sdk: WxAppSdkRes?,
) {
    @Keep
    data class WxAppSdkRes(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        @b_2("package") val packageStr: String,
        val noncestr: String,
        val timestamp: String,
        val sign: String
    )
}
