/*
 * Wraps the route request so that, once the target starts, any earlier afterStartAction runs first
 * and then the source activity slides the new screen up with bottom_in and no exit animation.
 */
package com.xiaojinzi.module.common.base.interceptor

import com.hh.emo.R
import com.xiaojinzi.component.impl.RouterInterceptor

/**
 * 从底部出现的动画
 */
open class BottomSlideInAnimInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        val activity = request.rawActivity
        // Kept before rebuilding so a previously set action still runs ahead of the transition.
        val oldAfterStartAction: (() -> Unit)? = request.afterStartAction
        val newRequest = request.toBuilder()
            .afterStartAction {
                oldAfterStartAction?.invoke()
                activity?.overridePendingTransition(R.anim.bottom_in, R.anim.none)
            }
            .build()
        chain.proceed(newRequest)
    }

}
