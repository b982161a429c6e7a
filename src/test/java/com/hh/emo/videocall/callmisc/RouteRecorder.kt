package com.hh.emo.videocall.callmisc

import com.xiaojinzi.component.error.ignore.NavigationFailException
import com.xiaojinzi.component.impl.RouterCenter
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records the requests for [routes] (host/path) and stops them there: the pages behind them (the
 * call itself) belong to the video-call job; a test checks that they were asked for, and with what.
 */
class RouteRecorder(private vararg val routes: String) : RouterInterceptor {

    val asked = CopyOnWriteArrayList<RouterRequest>()

    init {
        val recorder = this
        RouterCenter.register(object : ModuleInterceptorImpl() {
            override fun getHost() = "callmiscTest"
            override fun globalInterceptorList() = listOf(InterceptorBean(recorder, Int.MAX_VALUE))
        })
    }

    fun askedFor(route: String) = asked.firstOrNull { it.uri.toString().endsWith(route) }

    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        if (routes.any { request.uri.toString().endsWith(it) }) {
            asked += request
            chain.callback().onError(NavigationFailException("${request.uri} stopped by the test"))
        } else {
            chain.proceed(request)
        }
    }
}
