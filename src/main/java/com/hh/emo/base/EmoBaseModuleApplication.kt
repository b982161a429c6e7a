/*
 * Registers a module-level lifecycle hook through @ModuleAppAnno; onCreate, onDestroy and
 * onModuleChanged all have empty bodies, so none of these callbacks runs any initialization.
 */
package com.hh.emo.base

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/**
 * 需要执行初始化的专用 Application
 */
@ModuleAppAnno
class EmoBaseModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {
    }

}
