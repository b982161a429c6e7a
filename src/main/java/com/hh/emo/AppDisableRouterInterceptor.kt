/*
 * A global router interceptor that blocks navigation while AppDisableConfig reports the app
 * disabled, and otherwise passes the request on unchanged.
 */
package com.hh.emo

import com.xiaojinzi.component.anno.GlobalInterceptorAnno
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppDisableConfig

/**
 * App 被禁用拦截器
 */
@GlobalInterceptorAnno
class AppDisableRouterInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        if (ServiceManager.requiredGet(AppDisableConfig::class.java).isAppDisableNow) {
            // The chain is not proceeded, so neither later interceptors nor the target run.
            chain.callback().onError(Exception("App is disable"))
        } else {
            chain.proceed(chain.request())
        }
    }
}
