/*
 * Router interceptor that makes sure the customer service info is loaded before the
 * customer-service page opens. It takes the first value of the cached info flow and, when that is
 * null, asks the cache service to refresh. Only then does it proceed with the unchanged request.
 * Any exception shows a toast and reports the error to the router callback instead of proceeding.
 */
package com.hh.emo.chat.module.online_service.view

import util.CoroutineFlowUtils
import app.util2.showToastDefault
import com.hh.emo.R
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.service2.AppCacheService

class OnlineCustomerServiceInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        GlobalScope.launch(r_2()) {
            try {
                // Make sure the customer service info is loaded before opening the page
                CoroutineFlowUtils.firstValue(
                    ServiceManager.requiredGet(AppCacheService::class.java).customerServiceInfoObservableDto
                ) ?: run { ServiceManager.requiredGet(AppCacheService::class.java).refreshCustomerServiceInfo() }
                chain.proceed(chain.request())
            } catch (e: Exception) {
                showToastDefault(message = n_2.c().getString(R.string.res_str_tip68))
                chain.callback().onError(e)
            }
        }
    }
}
