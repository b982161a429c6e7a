// Stand-in for the operator one-click login SDK (com.netease.nis.quicklogin), which no registry
// reached here serves. One-click login reads the phone number from the SIM's operator over the
// mobile network; here there is no device and no operator, so every request reports that
// one-click login is unavailable, through the same listeners the SDK answers on.
package com.netease.nis.quicklogin

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Answers a prefetch of the (masked) phone number. */
interface QuickLoginPreMobileListener {
    fun onGetMobileNumberSuccess(ydToken: String, mobileNumber: String)
    fun onGetMobileNumberError(ydToken: String?, msg: String)
}

/** Answers a one-click login: the tokens the app's server exchanges for the phone number. */
interface QuickLoginTokenListener {
    fun onGetTokenSuccess(ydToken: String, accessCode: String)
    fun onGetTokenError(ydToken: String?, msg: String)
}

/** The login page's settings: the agreement shown on it and whether it starts checked. */
class UnifyUiConfig(val protocolUrl: String?, val privacyChecked: Boolean)

class QuickLogin private constructor() {

    private var context: Context? = null
    private var businessId: String? = null

    /** The settings of the login page, as last given. */
    var uiConfig: UnifyUiConfig? = null
        private set

    fun init(context: Context, businessId: String) {
        this.context = context.applicationContext
        this.businessId = businessId
    }

    fun setUnifyUiConfig(config: UnifyUiConfig) {
        uiConfig = config
    }

    fun prefetchMobileNumber(listener: QuickLoginPreMobileListener) {
        val error = unavailable()
        main.post { listener.onGetMobileNumberError(null, error) }
    }

    fun onePass(listener: QuickLoginTokenListener) {
        val error = unavailable()
        main.post { listener.onGetTokenError(null, error) }
    }

    /** Closes the SDK's login page (none is open here). */
    fun quitActivity() {}

    private fun unavailable(): String = when {
        context == null || businessId == null -> "not initialized"
        // No SIM card and no operator network can be reached from here.
        else -> "one-click login is unavailable: no operator network"
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val instance = QuickLogin()

        @JvmStatic
        fun getInstance(): QuickLogin = instance
    }
}
