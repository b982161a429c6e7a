/*
 * Declares a module lifecycle class for the component framework through its annotation; its
 * create, module-change and destroy callbacks do nothing.
 */
package com.hh.emo.support

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/**
 * 模块的生命周期类, 需要加上 [ModuleAppAnno] 注解
 */
@ModuleAppAnno
class ModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onModuleChanged(app: Application) {
    }

    override fun onDestroy() {
    }

}
