/*
 * Module lifecycle hooks registered through ModuleAppAnno; onCreate, onDestroy and onModuleChanged
 * have empty bodies, so the system module does no work at these points.
 */
package com.xiaojinzi.module.system

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/**
 * 关于 system 模块的初始化和一些全局的配置和工作，放在这里面，供全局使用
 */
@ModuleAppAnno
class SystemModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(application: Application) {

    }

    override fun onDestroy() {

    }

    override fun onModuleChanged(app: Application) {

    }

}
