// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.application

import android.app.Application

/** The lifecycle of a module application, called by Component.init. */
interface IApplicationLifecycle {
    fun onCreate(app: Application)
    fun onDestroy()
}

/** Told once all modules are loaded (services, routes and interceptors are registered). */
interface IModuleNotifyChanged {
    fun onModuleChanged(app: Application)
}
