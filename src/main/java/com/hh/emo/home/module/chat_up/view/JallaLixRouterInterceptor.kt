/*
 * Fetches 6 recommended users in a GlobalScope coroutine, so intercept returns before the route
 * continues. On success it proceeds with a copy of the request carrying the list under "dataList".
 * If the fetch or proceed throws, it reports an AppException to the chain's callback instead.
 */
package com.hh.emo.home.module.chat_up.view

import app.service2.AppApi
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import exception.AppException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JallaLixRouterInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        GlobalScope.launch {
            try {
                val userList = ServiceManager.requiredGet(AppApi::class.java).recommendedUsers(6)
                chain.proceed(chain.request().toBuilder().putParcelableArrayList("dataList", ArrayList(userList)).build())
            } catch (e: Exception) {
                chain.callback().onError(AppException())
            }
        }
    }
}
