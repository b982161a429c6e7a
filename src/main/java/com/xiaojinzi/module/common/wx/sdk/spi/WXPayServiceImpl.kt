package com.xiaojinzi.module.common.wx.sdk.spi

import android.content.Context
import apierror.ApiException
import app.exception.RequestCancelException
import app.platform.spi.PayOrderService
import com.hh.emo.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.AppEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription
import wxapi.WXApiHolder

/**
 * WeChat Pay: hands the server's order to the WeChat app and waits for its outcome. It returns
 * only when WeChat reports the order paid; otherwise (no WeChat, not sent, cancelled, failed) it
 * throws, and the order stays unpaid.
 */
@ServiceAnno(PayOrderService::class)
class WXPayServiceImpl : PayOrderService {

    override suspend fun pay(
        context: Context,
        partnerId: String,
        appId: String,
        prepayId: String,
        nonceStr: String,
        timestamp: String,
        packageValue: String,
        sign: String,
    ) {
        val api = WXApiHolder.api()
        val req = PayReq().also {
            it.appId = appId
            it.partnerId = partnerId
            it.prepayId = prepayId
            it.nonceStr = nonceStr
            it.timeStamp = timestamp
            it.packageValue = packageValue
            it.sign = sign
        }
        val resp = AppEventBus.events
            .onSubscription {
                if (!api.sendReq(req)) {
                    throw ApiException(msg = "WeChat pay request not sent", messageRsd = R.string.res_str_wx_pay_unpaid)
                }
            }
            .mapNotNull { it as? BaseResp }
            .first { it.type == req.type }
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {}
            BaseResp.ErrCode.ERR_USER_CANCEL -> throw RequestCancelException("WeChat pay cancelled")
            else -> throw ApiException(msg = "WeChat pay failed: ${resp.errCode}", messageRsd = R.string.res_str_wx_pay_unpaid)
        }
    }

}
