// Stand-in for the AndroidSupport library (ktx: errors), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.UndeclaredThrowableException
import java.util.concurrent.CompletionException
import java.util.concurrent.ExecutionException

/** Thrown where a value or branch is not supported. */
fun notSupportError(): Nothing = throw UnsupportedOperationException("not support")

/** Same as [notSupportError]. */
fun f(): Nothing = notSupportError()

fun unsupported(): Nothing = notSupportError()

fun unexpectedValue(): Nothing = notSupportError()

fun raiseError(): Nothing = notSupportError()

/** Throws an IllegalStateException with [message]. */
fun e(message: String): Nothing = throw IllegalStateException(message)

object ErrorUtils {
    @JvmStatic
    fun throwError(): Nothing = notSupportError()
}

/**
 * The error inside wrapping exceptions: the cause of reflection, proxy and future wrappers and of
 * exceptions whose class is named `...WrapperException`, followed to the innermost one.
 */
fun Throwable.realThrowable(): Throwable {
    var current: Throwable = this
    while (true) {
        val cause = current.cause ?: return current
        val wrapper = current is InvocationTargetException ||
            current is UndeclaredThrowableException ||
            current is ExecutionException ||
            current is CompletionException ||
            current.javaClass.simpleName.endsWith("WrapperException")
        if (!wrapper || cause === current) return current
        current = cause
    }
}

/** `g_2.a(e)` is [realThrowable]. */
object g_2 {
    @JvmStatic
    fun a(throwable: Throwable): Throwable = throwable.realThrowable()
}
