// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which no registry
// reached here serves. With no Alipay app or network to pay through, every payment ends as the
// SDK reports a payment the user left unpaid: resultStatus 6001.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Pays [orderInfo]; answers the SDK's result map: here always unpaid (6001, cancelled). */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户中途取消")

}
