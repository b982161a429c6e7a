package wxapi

import apierror.ApiException
import com.hh.emo.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xiaojinzi.support.ktx.appContext

/**
 * Holds the app's WeChat API: the app id is set when the SDKs start, the API is made (and the
 * app registered with WeChat) on first use.
 */
object WXApiHolder {

    /** The app id that WeChat knows the app by; set by the SDK initialisation. */
    @Volatile
    var appId: String? = null
        set(value) {
            synchronized(this) {
                field = value
                api = null
            }
        }

    private var api: IWXAPI? = null

    /**
     * The API, ready to send requests to WeChat. Everything it does goes through the WeChat app,
     * so without it this fails with the message that WeChat is not installed.
     */
    fun api(): IWXAPI {
        val wxApi = synchronized(this) {
            api ?: WXAPIFactory.createWXAPI(appContext(), appId, true).also { created ->
                appId?.let { created.registerApp(it) }
                api = created
            }
        }
        if (!wxApi.isWXAppInstalled) {
            throw ApiException(msg = "WeChat is not installed", messageRsd = R.string.res_str_wx_not_installed)
        }
        return wxApi
    }

}
