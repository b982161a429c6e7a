/*
 * Gates a route on the current user. It takes the first value from UserService's user info flow
 * and passes the request on only for a non-null user whose isStreamer() is true; otherwise the
 * route fails through the chain's error callback.
 */
package com.hh.emo.user.module.state_create.view

import app.exception.MessageException
import app.service2.UserService
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StateCreateRouterInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        // intercept returns right away. The check and the call to proceed or onError happen later
        // on a GlobalScope coroutine, which is not tied to any screen.
        GlobalScope.launch {
            try {
                val userInfoResDto = ServiceManager
                    .requiredGet(UserService::class.java)
                    .userInfoObservableDto
                    .first()
                // Only streamers may open the state creation page
                if (userInfoResDto == null || !userInfoResDto.isStreamer()) {
                    throw MessageException(message = "您不是主播，无法创建状态")
                }
                chain.proceed(chain.request())
            } catch (e: Exception) {
                chain.callback().onError(e)
            }
        }
    }

}
