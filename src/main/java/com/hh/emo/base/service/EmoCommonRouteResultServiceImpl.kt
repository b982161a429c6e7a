/*
 * Implements PermissionNavigator with the component Router: two suspend methods open permission
 * pages and wait for their result, and one forwards to a user detail page.
 */
package com.hh.emo.base.service

import android.app.Activity
import android.content.Context
import app.service2.PermissionNavigator
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.resultCodeMatchAwait

@ServiceAnno(PermissionNavigator::class)
class EmoCommonRouteResultServiceImpl : PermissionNavigator {


    /**
     * Suspends until the routed page finishes and checks its result code against
     * Activity.RESULT_OK; the random request code means callers need not supply one.
     */
    override suspend fun microphonePermission(context: Context) {
        Router.with(context)
            .hostAndPath("emoSupport/microphonePermission")
            .requestCodeRandom()
            .resultCodeMatchAwait(Activity.RESULT_OK)
    }

    override suspend fun videoCallPermission(context: Context) {
        Router.with(context)
            .hostAndPath("videoCall/permission")
            .requestCodeRandom()
            .resultCodeMatchAwait(Activity.RESULT_OK)
    }

    /**
     * forward() starts the page and returns without waiting for a result, unlike the two
     * permission methods.
     */
    override fun toUserDetailView(context: Context, userId: String) {
        Router.with(context)
            .hostAndPath("user/detail")
            .putString("userId", userId)
            .forward()
    }

}
