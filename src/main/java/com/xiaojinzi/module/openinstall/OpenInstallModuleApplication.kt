/*
 * Registers the OpenInstall module with the component framework's application lifecycle via
 * @ModuleAppAnno; its create, destroy and module-changed callbacks are empty, so it adds no
 * startup work.
 */
package com.xiaojinzi.module.openinstall

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class OpenInstallModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {
    }
}
