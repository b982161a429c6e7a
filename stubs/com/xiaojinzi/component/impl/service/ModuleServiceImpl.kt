// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl.service

import android.app.Application

/** Base of the generated `*ServiceGenerated` classes, which register in onCreate and unregister in onDestroy. */
abstract class ModuleServiceImpl {

    open fun onCreate(application: Application) {}

    open fun onDestroy() {}

    abstract fun getHost(): String

}
