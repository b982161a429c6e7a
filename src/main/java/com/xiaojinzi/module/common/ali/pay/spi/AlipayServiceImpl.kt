/*
 * Pays through the Alipay SDK: the context is resolved to an Activity, PayTask runs on the IO
 * dispatcher, and any resultStatus other than 9000 turns into a thrown error.
 */
package com.xiaojinzi.module.common.ali.pay.spi

import android.content.Context

import com.alipay.sdk.app.PayTask
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.ContextUtils
import com.xiaojinzi.support.ktx.ErrorUtils
import com.xiaojinzi.support.ktx.LogSupport

import app.platform.spi.PayService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [PayService]的实现 (支付宝)
 */
@ServiceAnno(PayService::class)
class AlipayServiceImpl : PayService {

    override suspend fun pay(context: Context, orderInfo: String) {
        // The SDK call below waits synchronously, so running it on IO suspends the caller instead
        // of blocking its thread.
        withContext(Dispatchers.IO) {
            // PayTask requires an Activity; a context that resolves to none fails before the SDK
            // is reached.
            val activity = ContextUtils.getActivity(context) ?: ErrorUtils.throwError()
            val payTask = PayTask(activity)
            // 调用支付宝 SDK 发起支付并同步等待结果
            val resultMap: Map<String, String> = payTask.payV2(orderInfo, true)
            LogSupport.d("resultMap = " + resultMap, "AlipayService")
            // A missing resultStatus key also fails this comparison and throws.
            if (resultMap["resultStatus"] != "9000") {
                ErrorUtils.throwError()
            }
        }
    }

}
