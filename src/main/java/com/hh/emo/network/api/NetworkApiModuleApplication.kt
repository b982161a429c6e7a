/*
 * Registers a module lifecycle hook through @ModuleAppAnno, and all three callbacks are empty.
 * Loading, unloading or changing this module therefore runs no code of its own here.
 */
package com.hh.emo.network.api

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class NetworkApiModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {
    }

}
