/*
 * A callback that uses the Router to open the in-app web route with the recharge agreement address
 * under the url key.
 */
package app.commonbase.usecase

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * 打开充值协议动作
 */
class OpenRechargeAgreement(
    private val context: Context
) : () -> Unit {
    private companion object {
        const val AGREEMENT_URL = "https://www.app.example/agree/agree_recharge.html"
        const val URL_KEY = "url"
    }

    override fun invoke() {
        // The context given at construction launches the navigation when forward() runs.
        Router.with(context).hostAndPath("emoSupport/web").putString(URL_KEY, AGREEMENT_URL).forward()
    }
}
