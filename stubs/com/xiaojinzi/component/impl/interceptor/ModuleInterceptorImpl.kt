// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl.interceptor

import com.xiaojinzi.component.impl.RouterInterceptor

/** A global interceptor; higher priority runs first. */
class InterceptorBean(val interceptor: RouterInterceptor, val priority: Int)

/** Base of the generated `*InterceptorGenerated` classes. */
abstract class ModuleInterceptorImpl {

    private val realInterceptorMap = LinkedHashMap<String, Class<out RouterInterceptor>>()

    open fun globalInterceptorList(): List<InterceptorBean> = emptyList()

    /** Fills [getRealInterceptorMap] with the interceptors that routes refer to by name. */
    open fun initInterceptorMap() {}

    fun getRealInterceptorMap(): MutableMap<String, Class<out RouterInterceptor>> = realInterceptorMap

    abstract fun getHost(): String

}
