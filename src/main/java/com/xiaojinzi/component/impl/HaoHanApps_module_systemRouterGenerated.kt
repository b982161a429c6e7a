/*
 * Builds this module's route map with two entries, both keyed by the configured default scheme
 * read once at the start of initMap. One is a date-time picker page with AlphaInAnimInterceptor as
 * its page interceptor. The other is a call-phone route that turns a tel parameter into a dial
 * intent, guarded by CallPhonePermissionInterceptor.
 */
package com.xiaojinzi.component.impl

import app.service.RouteUtils

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.Keep

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.bean.PageInterceptorBean
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.support.CustomerIntentCall
import com.xiaojinzi.component.support.ParameterSupport
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import com.xiaojinzi.module.base.interceptor.CallPhonePermissionInterceptor
import com.xiaojinzi.module.system.module.datetime.view.DateTimePickerAct

@Keep
@ComponentGeneratedAnno
class HaoHanApps_module_systemRouterGenerated : ModuleRouterImpl() {

    override fun getHost(): String {
        return "HaoHanApps_module-system"
    }

    override fun initMap() {
        super.initMap()
        var scheme = Component.requiredConfig().defaultScheme
        val routerBean = RouterBean().apply {
            desc = ""
            targetClass = DateTimePickerAct::class.java
            pageInterceptors.add(PageInterceptorBean(0, AlphaInAnimInterceptor::class.java))
        }
        // registers the date-time picker route and yields the bean used for the call-phone route
        val callPhoneBean = RouteUtils.registerRouter(
            originGroup = scheme,
            path = "://system/dateTimePicker",
            routeMap = getRealRouterMap(),
            routerBean = routerBean,
            description = ""
        )
        callPhoneBean.apply {
            // Attaches a custom intent builder that takes the tel parameter from the request
            // bundle instead of launching a target class.
            customerIntentCall = object : CustomerIntentCall {
                override fun get(request: RouterRequest): Intent {
                    val tel = ParameterSupport.getString(request.bundle, "tel")
                    // TextUtils.isEmpty is true for both null and "", so a missing or empty tel
                    // parameter throws here.
                    if (TextUtils.isEmpty(tel)) {
                        throw NullPointerException("the tel is empty")
                    }
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call; for example, tel 12345 gives the URI tel:12345.
                    return Intent(
                        android.content.Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel)
                    )
                }
            }
            pageInterceptors.add(PageInterceptorBean(0, CallPhonePermissionInterceptor::class.java))
        }
        getRealRouterMap().put(scheme + "://system/callPhone", callPhoneBean)
    }

}
