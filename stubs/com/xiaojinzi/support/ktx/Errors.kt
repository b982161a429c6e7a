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
 * The error inside wrapping exceptions: the cause of reflection, proxy and future wrappers, of
 * exceptions whose class is named `...WrapperException` and of exceptions that only carry their
 * cause (made with the `Exception(cause)` constructor), followed to the innermost one.
 */
fun Throwable.realThrowable(): Throwable {
    var current: Throwable = this
    while (true) {
        val cause = current.cause ?: return current
        val wrapper = current is InvocationTargetException ||
            current is UndeclaredThrowableException ||
            current is ExecutionException ||
            current is CompletionException ||
            current.javaClass.simpleName.endsWith("WrapperException") ||
            current.message == cause.toString()
        if (!wrapper || cause === current) return current
        current = cause
    }
}

/** `g_2.a(e)` is [realThrowable]. */
object g_2 {
    @JvmStatic
    fun a(throwable: Throwable): Throwable = throwable.realThrowable()
}
