/*
 * Starts WeChat login by sending an auth request for the snsapi_userinfo scope, then suspends
 * until the app event bus delivers the first WXLoginDto, which becomes the result.
 */
package com.xiaojinzi.module.common.wx.sdk.spi

import app.platform.spi.WeChatLoginService
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginDto
import com.xiaojinzi.support.ktx.AppEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import wxapi.WXApiHolder

@ServiceAnno(WeChatLoginService::class)
class WXLoginSpiImpl : WeChatLoginService {
    override suspend fun login(): WXLoginDto {
        // send oauth request
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        WXApiHolder.api().sendReq(req)
        // 等待第一个登录结果事件
        return AppEventBus.events
            .mapNotNull { it as? WXLoginDto }
            .first()
    }
}
