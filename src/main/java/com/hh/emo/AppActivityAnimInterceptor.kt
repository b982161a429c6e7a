/*
 * A global router interceptor that wraps each request's afterStartAction. After the target starts,
 * the source activity plays the right-in/left-out transition, then the original action runs.
 */
package com.hh.emo

import com.xiaojinzi.component.anno.GlobalInterceptorAnno
import com.xiaojinzi.component.impl.RouterInterceptor

@GlobalInterceptorAnno
open class AppActivityAnimInterceptor : RouterInterceptor {
    @Throws(Exception::class)
    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        val rawActivity = request.rawActivity
        // The original action is captured first so the replacement lambda calls it rather than
        // itself.
        val afterStartAction = request.afterStartAction
        chain.proceed(request.toBuilder().afterStartAction {
            rawActivity?.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            afterStartAction?.invoke()
        }.build())
    }

}
