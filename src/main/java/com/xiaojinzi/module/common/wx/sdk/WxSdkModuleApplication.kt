/*
 * Hooks this module into the component framework's application lifecycle; the create, destroy and
 * module-change callbacks are all empty, so no setup runs here.
 */
package com.xiaojinzi.module.common.wx.sdk

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class WxSdkModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(application: Application) {
    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {
    }

}
