/*
 * Guards the chat route. It fails the navigation unless the IM service is registered and the
 * bundle carries a non-empty targetUserId; otherwise it passes the request on unchanged.
 */
package com.hh.emo.chat.module.chat.view

import app.service.IMService
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.ParameterSupport

class ChatParameterCheckInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        // This check runs first, so a missing service is reported before a missing id.
        if (ServiceManager.get(IMService::class.java) == null) {
            chain.callback().onError(Exception("im service is not ready"))
            return
        }
        if (ParameterSupport.getString(chain.request().bundle, "targetUserId").isNullOrEmpty()) {
            chain.callback().onError(IllegalArgumentException("targetUserId is null"))
            return
        }
        chain.proceed(chain.request())
    }
}
