/*
 * Shares web pages to a WeChat chat or the timeline through one service registered under two
 * names. Building the service registers a refresh receiver. Each share call maps the platform name
 * to a scene, fills a webpage message and sends it through the holder's API.
 */
package com.xiaojinzi.module.common.wx.sdk.spi

import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.platform.spi.ShareService
import share.ShareType
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.lib.common.res.share.PlatformShareInfoDto
import com.xiaojinzi.support.ktx.AppLogger
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.notSupportError
import com.xiaojinzi.support.ktx.resolveText
import wxapi.WXApiHolder

/**
 * [ShareService] 微信模块的实现类
 */
@ServiceAnno(
    value = [ShareService::class, ShareService::class],
    name = ["wxChat", "wxState"], // wxChat = 微信好友， wxState = 朋友圈
    autoInit = true,
)
internal class ShareServiceImplForWX : ShareService {

    /**
     * Registers on the application context when the service is constructed, so later refresh
     * broadcasts re-register the stored appId.
     */
    init {
        appContext().registerReceiver(
            RefreshReceiver(),
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }

    override suspend fun share(shareInfo: PlatformShareInfoDto) {
        // A platform other than the two registered names throws via notSupportError before any
        // request is built.
        val scene: Int = when (shareInfo.platform) {
            "wxChat" -> SendMessageToWX.Req.WXSceneSession
            "wxState" -> SendMessageToWX.Req.WXSceneTimeline
            else -> notSupportError()
        }
        // 微信发送请求到终端
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        val msg: WXMediaMessage = WXMediaMessage()
        when (shareInfo.core.shareType) {
            ShareType.WEBPAGE -> {
                val webpage: WXWebpageObject = WXWebpageObject()
                webpage.webpageUrl = shareInfo.core.link
                msg.mediaObject = webpage
                // A null title or description becomes an empty string.
                msg.title = shareInfo.core.title?.let { it.resolveText(appContext()) } ?: ""
                msg.description = shareInfo.core.description?.resolveText(appContext()) ?: ""
                // imageRsd is read as a drawable resource id for the thumbnail; when it is null,
                // no thumbnail is set.
                shareInfo.core.imageRsd?.toInt()?.let {
                    val thumb: Bitmap = BitmapFactory.decodeResource(appContext().resources, it)
                    msg.setThumbImage(thumb)
                }
            }
            else -> notSupportError()
        }
        req.message = msg
        req.scene = scene
        // The boolean result is only logged; a failed send neither throws nor reaches the caller.
        val isSuccess = WXApiHolder.api().sendReq(req)
        AppLogger.log("wx share, isSuccess = $isSuccess, shareInfo = $shareInfo", "ShareService")
    }

}
