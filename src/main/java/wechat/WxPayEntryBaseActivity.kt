package wechat

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xiaojinzi.support.ktx.AppEventBus

/**
 * The page WeChat opens with a payment's outcome: the answer goes out on the app's event bus,
 * where the waiting payment takes it. Receiving WeChat's answer works as for the other requests.
 */
open class WxPayEntryBaseActivity : WxEntryBaseActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) {
            AppEventBus.events.g(resp)
        }
        finish()
    }

}
