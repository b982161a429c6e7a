/*
 * Hooks the home module into the component framework's lifecycle, but its create, destroy and
 * module-changed hooks are all empty, so loading it runs no setup.
 */
package com.hh.emo.home

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

@ModuleAppAnno
class EmoHomeModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {
    override fun onCreate(app: Application) {

    }

    override fun onDestroy() {
    }

    override fun onModuleChanged(app: Application) {

    }

}
