/*
 * Hooks the IM module into the component framework's application lifecycle via @ModuleAppAnno; all
 * three callbacks are empty, so it does nothing at runtime.
 */
package com.xiaojinzi.module.im.tx

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class IMTXModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {
    }
}
