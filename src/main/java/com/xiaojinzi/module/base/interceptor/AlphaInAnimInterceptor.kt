package com.xiaojinzi.module.base.interceptor

import android.app.Activity
import com.hh.emo.R
import com.xiaojinzi.component.impl.RouterInterceptor

/**
 * Opens the target screen fading in: after the start, the requesting Activity gets the alpha_in /
 * alpha_out pair. Without an Activity behind the request no transition is set.
 */
class AlphaInAnimInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val rawActivity: Activity? = chain.request().rawActivity
        chain.proceed(
            chain.request().toBuilder().afterStartAction {
                rawActivity?.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            }.build()
        )
    }
}
