package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes with [value]; a continuation that was resumed already is left as it is. */
fun <T> Continuation<T>.resumeSafely(value: T) {
    try {
        resume(value)
    } catch (_: IllegalStateException) {
        // 已经恢复过了
    }
}

/** Resumes with [exception]; a continuation that was resumed already is left as it is. */
fun <T> Continuation<T>.resumeWithExceptionSafely(exception: Throwable) {
    try {
        resumeWithException(exception)
    } catch (_: IllegalStateException) {
        // 已经恢复过了
    }
}
