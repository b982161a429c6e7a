package wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.xiaojinzi.support.ktx.AppEventBus
import com.xiaojinzi.support.ktx.AppLogger
import wxapi.WXApiHolder

/**
 * The page WeChat opens with a payment's outcome: the answer goes out on the app's event bus,
 * where the waiting payment takes it.
 */
open class WxPayEntryBaseActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val handled = try {
            WXApiHolder.api().handleIntent(intent, this)
        } catch (e: Exception) {
            AppLogger.log("wx pay entry: $e", "WxPayEntry")
            false
        }
        if (!handled) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) {
            AppEventBus.events.g(resp)
        }
        finish()
    }

}
