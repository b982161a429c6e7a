/*
 * Saves the init token as the WeChat appId, which RefreshReceiver later reads to re-register the
 * API.
 */
package com.xiaojinzi.module.common.wx.sdk.spi

import app.platform.spi.SdkInitService
import com.xiaojinzi.component.anno.ServiceAnno
import wxapi.WXApiHolder

@ServiceAnno(SdkInitService::class)
class WxSdkSpiImpl : SdkInitService {
    override suspend fun init(token: String) {
        WXApiHolder.appId = token
    }

}
