// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.ActivityStack
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.error.ignore.NavigationFailException
import com.xiaojinzi.component.error.ignore.TargetActivityNotFoundException
import com.xiaojinzi.component.support.RouterInterceptorCache
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

private const val TAG = "Component"

internal fun runOnMain(block: () -> Unit) {
    val main = Looper.getMainLooper()
    if (Looper.myLooper() == main) block() else Handler(main).post(block)
}

object Router {

    /** Navigates from the top Activity, or from the Application when there is none. */
    @JvmStatic
    fun with(): NavigatorImpl = with(ActivityStack.top() ?: Component.requiredConfig().application)

    @JvmStatic
    fun with(context: Context?): NavigatorImpl = NavigatorImpl(context, null)

    @JvmStatic
    fun with(fragment: Fragment): NavigatorImpl = NavigatorImpl(null, fragment)

}

/** Starts a navigation; every callback comes on the main thread. */
interface Call {

    /** Navigates; a failure is only logged. */
    fun forward()

    fun navigate(callback: Callback?)

    /** Navigates and reports the ActivityResult of the started page. */
    fun navigateForResult(callback: BiCallback<ActivityResult>)

}

interface Callback {
    fun onSuccess(result: RouterResult)
    fun onError(errorResult: RouterErrorResult)
    fun onCancel(originalRequest: RouterRequest?) {}
}

interface BiCallback<T> {
    fun onSuccess(result: RouterResult, target: T)
    fun onError(errorResult: RouterErrorResult)
    fun onCancel(originalRequest: RouterRequest?) {}
}

/** [finalRequest] is the request after the interceptors changed it. */
class RouterResult(val originalRequest: RouterRequest, val finalRequest: RouterRequest)

class RouterErrorResult(val originalRequest: RouterRequest?, val error: Throwable)

object RouterUtil {
    /** Delivers a navigation error to the callbacks that are given. */
    @JvmStatic
    fun c(callback: Callback?, biCallback: BiCallback<*>?, errorResult: RouterErrorResult) {
        callback?.onError(errorResult)
        biCallback?.onError(errorResult)
    }
}

/**
 * The builder returned by [Router.with]. A navigation runs, on the main thread, the global
 * interceptors (by priority), the ones given to this call, the route's own interceptors, and then
 * starts the route's Activity with the extras. An unknown route fails with
 * [TargetActivityNotFoundException].
 */
class NavigatorImpl internal constructor(context: Context?, fragment: Fragment?) : INavigator<NavigatorImpl> {

    private val builder = RouterRequest.Builder().also {
        it.context = context
        it.fragment = fragment
    }

    override fun url(url: String) = apply { builder.url(url) }
    override fun hostAndPath(pathTemplate: String) = apply { builder.hostAndPath(pathTemplate) }
    override fun putString(key: String, value: String?) = apply { builder.putString(key, value) }
    override fun putBoolean(key: String, value: Boolean?) = apply { builder.putBoolean(key, value) }
    override fun putInt(key: String, value: Int?) = apply { builder.putInt(key, value) }
    override fun putLong(key: String, value: Long?) = apply { builder.putLong(key, value) }
    override fun putSerializable(key: String, value: Serializable?) = apply { builder.putSerializable(key, value) }
    override fun putParcelable(key: String, value: Parcelable?) = apply { builder.putParcelable(key, value) }
    override fun putParcelableArrayList(key: String, value: ArrayList<out Parcelable>?) =
        apply { builder.putParcelableArrayList(key, value) }
    override fun putStringArrayList(key: String, value: ArrayList<String>?) =
        apply { builder.putStringArrayList(key, value) }
    override fun afterStartAction(action: (() -> Unit)?) = apply { builder.afterStartAction(action) }

    override fun requestCodeRandom() = apply { builder.requestCode = randomRequestCode() }
    override fun proxyBundle(bundle: Bundle?) = apply { builder.proxyBundle = bundle }
    override fun interceptors(vararg interceptors: RouterInterceptor) = apply { builder.interceptors += interceptors }
    override fun interceptors(vararg interceptors: Class<out RouterInterceptor>) = apply {
        interceptors.mapTo(builder.interceptors) { RouterInterceptorCache.getInterceptorByClass(it) }
    }
    override fun interceptorNames(vararg interceptors: String) = apply { builder.interceptorNames += interceptors }
    override fun useRouteRepeatCheck(useRouteRepeatCheck: Boolean) = apply { builder.useRouteRepeatCheck = useRouteRepeatCheck }
    override fun autoCancel(autoCancel: Boolean) = apply { builder.autoCancel = autoCancel }

    override fun forward() = navigate(null)

    override fun navigate(callback: Callback?) = start(callback, null)

    override fun navigateForResult(callback: BiCallback<ActivityResult>) {
        if (builder.requestCode == null) builder.requestCode = randomRequestCode()
        start(null, callback)
    }

    private fun start(callback: Callback?, resultCallback: BiCallback<ActivityResult>?) {
        val request = try {
            builder.build()
        } catch (e: Exception) {
            runOnMain {
                if (callback == null && resultCallback == null) Log.w(TAG, "navigation failed", e)
                RouterUtil.c(callback, resultCallback, RouterErrorResult(null, e))
            }
            return
        }
        val interceptorCallback = InterceptorCallback(request, callback, resultCallback)
        runOnMain { a(this, request, interceptorCallback) }
    }

    /** Ends a navigation once: the first of success, error or cancel wins. */
    class InterceptorCallback internal constructor(
        internal val originalRequest: RouterRequest,
        private val callback: Callback?,
        internal val resultCallback: BiCallback<ActivityResult>?,
    ) : RouterInterceptor.Callback {

        private val finished = AtomicBoolean(false)

        internal val isFinished: Boolean get() = finished.get()

        /** With a result callback, success is reported when the ActivityResult arrives. */
        override fun onSuccess(result: RouterResult) {
            if (finished.compareAndSet(false, true)) runOnMain { callback?.onSuccess(result) }
        }

        override fun onError(error: Throwable) {
            if (!finished.compareAndSet(false, true)) return
            runOnMain {
                if (callback == null && resultCallback == null) {
                    Log.w(TAG, "navigation to ${originalRequest.uri} failed", error)
                }
                RouterUtil.c(callback, resultCallback, RouterErrorResult(originalRequest, error))
            }
        }

        internal fun onCancel() {
            if (!finished.compareAndSet(false, true)) return
            runOnMain {
                callback?.onCancel(originalRequest)
                resultCallback?.onCancel(originalRequest)
            }
        }

    }

    private class ChainImpl(
        private val interceptors: List<RouterInterceptor>,
        private val index: Int,
        private val request: RouterRequest,
        private val callback: InterceptorCallback,
    ) : RouterInterceptor.Chain {

        private val proceeded = AtomicBoolean(false)

        override fun request() = request

        override fun callback(): RouterInterceptor.Callback = callback

        override fun proceed(request: RouterRequest) {
            if (!proceeded.compareAndSet(false, true)) {
                callback.onError(NavigationFailException("${interceptors[index].javaClass.name} proceeded twice"))
                return
            }
            ChainImpl(interceptors, index + 1, request, callback).run()
        }

        fun run() = runOnMain {
            if (callback.isFinished) return@runOnMain
            val fragmentGone = request.fragment != null && request.fragment.activity == null
            if (request.autoCancel && (fragmentGone || request.rawActivity?.isDestroyed == true)) {
                callback.onCancel()
                return@runOnMain
            }
            try {
                interceptors[index].intercept(this)
            } catch (e: Throwable) {
                callback.onError(e)
            }
        }

    }

    /** The last step: resolves the route and starts it. */
    private object StartInterceptor : RouterInterceptor {

        private val resultKeys = AtomicInteger()

        override fun intercept(chain: RouterInterceptor.Chain) {
            val request = chain.request()
            val callback = chain.callback() as InterceptorCallback
            val url = request.uri.toString()
            val bean = RouterCenter.findRoute(url) ?: throw TargetActivityNotFoundException("no route for $url")
            val context = request.rawContext
            val intent = bean.customerIntentCall?.get(request)
                ?: Intent(context, bean.targetClass ?: throw TargetActivityNotFoundException("route $url has no target"))
            intent.putExtras(request.bundle)
            val result = RouterResult(callback.originalRequest, request)
            val activity = request.rawActivity
            val resultCallback = callback.resultCallback
            val requestCode = request.requestCode
            when {
                resultCallback != null -> launchForResult(request, intent) { resultCallback.onSuccess(result, it) }
                requestCode != null -> (activity ?: throw NavigationFailException("a requestCode needs an Activity"))
                    .startActivityForResult(intent, requestCode)
                request.fragment != null -> request.fragment.startActivity(intent)
                else -> {
                    if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            request.afterStartAction?.invoke()
            callback.onSuccess(result)
        }

        private fun launchForResult(request: RouterRequest, intent: Intent, onResult: (ActivityResult) -> Unit) {
            // This stub delivers the result through a launcher registered on the Activity's
            // ActivityResultRegistry, so a result can only be awaited from a ComponentActivity.
            // KComponent itself collects activity results through a fragment that it adds to the
            // page.
            val activity = request.rawActivity as? ComponentActivity
                ?: throw NavigationFailException("awaiting a result needs a ComponentActivity, not ${request.rawActivity}")
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "com.xiaojinzi.component.result#${resultKeys.incrementAndGet()}",
                ActivityResultContracts.StartActivityForResult(),
            ) {
                launcher.unregister()
                onResult(it)
            }
            try {
                launcher.launch(intent)
            } catch (e: Exception) {
                launcher.unregister()
                throw e
            }
        }

    }

    companion object {

        private fun randomRequestCode() = Random.nextInt(1, 0xFFFF)

        /** Runs the interceptor chain of [request] on the main thread, ending in [callback]. */
        @JvmStatic
        fun a(navigator: NavigatorImpl, request: RouterRequest, callback: InterceptorCallback) {
            val interceptors = try {
                if (request.useRouteRepeatCheck && RouterCenter.isRepeat(request.uri.toString())) {
                    throw NavigationFailException("repeated navigation to ${request.uri}")
                }
                buildList<RouterInterceptor> {
                    addAll(RouterCenter.globalInterceptors())
                    addAll(request.interceptors)
                    request.interceptorNames.forEach { add(RouterCenter.interceptorByName(it)) }
                    RouterCenter.findRoute(request.uri.toString())?.let { addAll(RouterCenter.pageInterceptors(it)) }
                    add(StartInterceptor)
                }
            } catch (e: Exception) {
                callback.onError(e)
                return
            }
            ChainImpl(interceptors, 0, request, callback).run()
        }

    }

}
