// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl.application

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/** Base of the generated `*ModuleAppGenerated` classes: runs the module applications they list. */
abstract class ModuleApplicationImpl : IApplicationLifecycle, IModuleNotifyChanged {

    @JvmField
    protected val moduleAppList: MutableList<IApplicationLifecycle> = ArrayList()

    /** Fills [moduleAppList]; the generated subclass adds its module applications. */
    open fun initList() {}

    abstract fun getHost(): String

    open fun getPriority(): Int = 0

    override fun onCreate(app: Application) {
        moduleAppList.clear()
        initList()
        moduleAppList.forEach { it.onCreate(app) }
    }

    override fun onModuleChanged(app: Application) {
        moduleAppList.forEach { (it as? IModuleNotifyChanged)?.onModuleChanged(app) }
    }

    override fun onDestroy() {
        moduleAppList.forEach { it.onDestroy() }
    }

}
