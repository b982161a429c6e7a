/*
 * Holds RechargeOrderRes data under camel-case names and reuses its nested WxAppSdkRes type.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class RechargeOrderResDto(
    val code: String?,
    val orderString: String?,
    val appSdk: RechargeOrderRes.WxAppSdkRes?,
)
