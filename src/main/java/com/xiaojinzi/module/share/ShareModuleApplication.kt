/*
 * Marked with @ModuleAppAnno as the share module's application class; its create, module-changed
 * and destroy callbacks all have empty bodies, so the module does no setup or cleanup.
 */
package com.xiaojinzi.module.share

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/**
 * 分享模块的 [Application]
 */
@ModuleAppAnno
class ShareModuleApplication: IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {

    }

    override fun onModuleChanged(app: Application) {

    }

    override fun onDestroy() {

    }

}
