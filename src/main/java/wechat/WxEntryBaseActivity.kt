/*
 * Receives WeChat's callbacks to this app. Each intent that arrives, at creation or later while
 * the page is open, goes to the SDK's handleIntent, which calls back onReq or onResp on this page.
 * A sign-in response becomes a success or error result on the event bus. The callbacks shown here
 * close the page, and so does the handler when the SDK takes no intent.
 */
package wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginErrorDto
import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginSuccessDto
import com.xiaojinzi.support.ktx.AppEventBus
import com.xiaojinzi.support.ktx.AppLogger
import wxapi.WXApiHolder

/**
 * The page WeChat opens to hand back the answer to a request (login, share): a sign-in's answer
 * goes out on the app's event bus as a WeChat login result, where the waiting login takes it.
 */
open class WxEntryBaseActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent see the newest one, not the one
        // that created the page.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // A throwing handleIntent is logged and treated as not handled, so the page closes.
        val handled = try {
            WXApiHolder.api().handleIntent(intent, this)
        } catch (e: Exception) {
            AppLogger.log("wx entry: $e", TAG)
            false
        }
        // When the SDK doesn't take the intent, the page is finished here so it doesn't stay open
        // with nothing to do.
        if (!handled) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        AppLogger.log("wx resp: type = ${resp.type}, errCode = ${resp.errCode}", TAG)
        // Only sign-in responses are posted, and other types are just logged. Success needs both
        // ERR_OK and a non-empty code, so an ERR_OK with an empty code is posted as an error.
        if (resp is SendAuth.Resp) {
            AppEventBus.events.g(
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
                    WXLoginSuccessDto(code = resp.code)
                } else {
                    WXLoginErrorDto(Exception("wx auth failed: ${resp.errCode} ${resp.errStr}"))
                }
            )
        }
        finish()
    }

    private companion object {
        const val TAG = "WxEntry"
    }

}
