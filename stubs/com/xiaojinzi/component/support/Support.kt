// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.UndeclaredThrowableException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException

/** Supplies a service implementation. */
interface Callable<T> {
    fun get(): T
}

/** Creates the implementation once, on the first [get], and hands out that instance afterwards. */
abstract class SingletonCallable<T> : Callable<T> {

    @Volatile
    private var instance: T? = null

    abstract fun getRaw(): T

    override fun get(): T = instance ?: synchronized(this) {
        instance ?: getRaw().also { instance = it }
    }

}

/** Wraps the service registered before it; decorators with a higher priority wrap outermost. */
interface DecoratorCallable<T> {
    fun get(target: T): T
    fun priority(): Int
}

/** How the *_inject classes treat a key missing from the extras: Override clears the field. */
enum class AttrAutoWireMode { Default, Override }

/** Implemented by the generated TargetClass_inject classes, which Component.inject looks up by name. */
interface Inject<T> {
    fun injectAttrValue(target: T)
    fun injectAttrValue(target: T, bundle: Bundle?)
    fun injectService(target: T)
}

/** Lets a route build its own Intent instead of naming an Activity class. */
interface CustomerIntentCall {
    fun get(request: RouterRequest): Intent
}

/** One instance per interceptor class, made with its no-arg or (Context) constructor. */
object RouterInterceptorCache {

    private val cache = ConcurrentHashMap<Class<*>, RouterInterceptor>()

    @JvmStatic
    fun <T : RouterInterceptor> getInterceptorByClass(tClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return cache.getOrPut(tClass) {
            val constructors = tClass.declaredConstructors
            val noArg = constructors.firstOrNull { it.parameterTypes.isEmpty() }
            val withContext = constructors.firstOrNull {
                it.parameterTypes.size == 1 && it.parameterTypes[0] == Context::class.java
            }
            when {
                noArg != null -> noArg.apply { isAccessible = true }.newInstance()
                withContext != null -> withContext.apply { isAccessible = true }
                    .newInstance(Component.requiredConfig().application)
                else -> throw IllegalArgumentException("$tClass needs a no-arg or a (Context) constructor")
            } as RouterInterceptor
        } as T
    }

}

object Utils {

    private val wrapperClasses = setOf(
        RuntimeException::class.java, Exception::class.java, Throwable::class.java,
        InvocationTargetException::class.java, UndeclaredThrowableException::class.java,
        ExecutionException::class.java,
    )

    /**
     * Unwraps exceptions that only wrap another one: the plain wrapper classes and any exception
     * whose message is just its cause's text (the `Exception(cause)` constructor).
     */
    @JvmStatic
    fun getRealThrowable(throwable: Throwable): Throwable {
        var t = throwable
        while (true) {
            val cause = t.cause ?: return t
            if (cause === t) return t
            if (t.javaClass !in wrapperClasses && t.message != cause.toString()) return t
            t = cause
        }
    }

}
