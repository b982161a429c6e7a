// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.bean

import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.support.CustomerIntentCall

/** One entry of a route table: the page to open (or the intent to build) and its interceptors. */
class RouterBean {

    // The setter has another JVM name so that setDesc below can serve Java and Kotlin callers alike.
    @set:JvmName("assignDesc")
    var desc: String? = null

    var targetClass: Class<*>? = null

    /** Built by the route instead of targetClass when set. */
    var customerIntentCall: CustomerIntentCall? = null

    val pageInterceptors: MutableList<PageInterceptorBean> = ArrayList()

    fun setDesc(desc: String?) {
        this.desc = desc
    }

}

/** An interceptor of one route, given by class or by registered name; higher priority runs first. */
class PageInterceptorBean {

    val priority: Int
    val interceptorClass: Class<out RouterInterceptor>?
    val interceptorName: String?

    constructor(priority: Int, interceptorClass: Class<out RouterInterceptor>) {
        this.priority = priority
        this.interceptorClass = interceptorClass
        this.interceptorName = null
    }

    constructor(priority: Int, interceptorName: String) {
        this.priority = priority
        this.interceptorClass = null
        this.interceptorName = interceptorName
    }

}
