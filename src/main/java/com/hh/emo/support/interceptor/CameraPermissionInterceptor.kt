/*
 * Lets a routed navigation go on only once the camera permission is held. If the check against the
 * request's raw context passes, the chain proceeds at once. Otherwise a coroutine opens the
 * camera-permission route and waits for an OK result. When that coroutine completes, the chain
 * either proceeds or reports an error.
 */
package com.hh.emo.support.interceptor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.xiaojinzi.component.anno.InterceptorAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.r_2
import exception.WrapperException as WrappedException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * @desc 路由跳转的时候, 确定相机的权限
 *
 */
@InterceptorAnno("CameraPermissionInterceptor")
class CameraPermissionInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        // 对传递进来的 Context 不为空的检测
        val currentContext: Context = Objects.requireNonNull(chain.request().rawContext, "context is null")
        // 如果有权限, 就直接拦截器继续走下去把
        if (
            ActivityCompat.checkSelfPermission(
                currentContext, Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 是可以执行下一个的
            chain.proceed(chain.request())
            // Returning here stops the chain from proceeding a second time through the permission
            // route below.
            return
        }
        GlobalScope.launch(r_2()) {
            try {
                // 直接跳转的是这个界面
                Router.with(currentContext)
                    .hostAndPath("emoSupport/cameraPermission")
                    .requestCodeRandom()
                    .resultCodeMatchAwait(Activity.RESULT_OK)
            } catch (e: Exception) {
                // Wrapping makes a failed or non-OK permission route end the job with an
                // exception, which the completion handler turns into an error callback.
                throw WrappedException(e)
            }
        }.invokeOnCompletion {
            if (it == null) {
                // 权限请求成功, 是可以执行下一个的
                chain.proceed(chain.request())
            } else {
                // 出现异常, 回调错误
                chain.callback().onError(it)
            }
        }
    }

}
