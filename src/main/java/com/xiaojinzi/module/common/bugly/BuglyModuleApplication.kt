/*
 * Registers a lifecycle hook for the Bugly module with the component framework through
 * ModuleAppAnno; its create, module-change and destroy callbacks all have empty bodies.
 */
package com.xiaojinzi.module.common.bugly

import android.app.Application

import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class BuglyModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(application: Application) {
    }

    override fun onModuleChanged(app: Application) {
    }

    override fun onDestroy() {
    }

}
