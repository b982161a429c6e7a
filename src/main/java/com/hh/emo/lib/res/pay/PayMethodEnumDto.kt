/*
 * Lists two payment methods, each carrying a fixed code string; @Keep preserves the enum names.
 */
package com.hh.emo.lib.res.pay

import androidx.annotation.Keep

@Keep
enum class PayMethodEnumDto(val payCode: String) {
    AliPay("alipay_app"),
    WxPay("wechat_app")
}
