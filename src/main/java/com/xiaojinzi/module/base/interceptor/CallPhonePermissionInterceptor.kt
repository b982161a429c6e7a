/*
 * Checks the CALL_PHONE permission against the request's context each time a route passes through,
 * and either forwards the request or ends it with an error.
 */
package com.xiaojinzi.module.base.interceptor

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.xiaojinzi.component.impl.RouterInterceptor
import java.util.Objects

/**
 * The phone route goes on only with the call permission; without it the route fails.
 */
class CallPhonePermissionInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        // A null context throws here, out of intercept itself, instead of reaching the callback.
        val context = Objects.requireNonNull(chain.request().rawContext, "context is null")
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            chain.proceed(chain.request())
        } else {
            chain.callback().onError(SecurityException("no permission to call phone"))
        }
    }

}
