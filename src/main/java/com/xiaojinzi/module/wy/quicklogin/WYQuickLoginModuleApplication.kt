package com.xiaojinzi.module.wy.quicklogin

import android.app.Application
import com.netease.nis.quicklogin.QuickLogin
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle

/**
 * The one-click login module: sets up the operator login SDK with the app's business id.
 */
@ModuleAppAnno
class WYQuickLoginModuleApplication : IApplicationLifecycle {

    override fun onCreate(application: Application) {
        QuickLogin.getInstance().init(application, BUSINESS_ID)
    }

    override fun onDestroy() {
    }

    companion object {
        const val BUSINESS_ID = "YOUR_QUICK_LOGIN_BUSINESS_ID"
    }

}
