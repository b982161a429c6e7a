// Stand-in for the AndroidSupport library (ktx: coroutine helpers), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that catches the errors of the coroutines launched with it: the
 * error is logged and goes no further (the app does not crash).
 */
open class r_2 : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        w_2.a("coroutine error ignored: $exception", "ErrorIgnoreContext")
    }
}

/** Same as [r_2]. */
class LaunchContext : r_2()

/** Same as [r_2]. */
class DefaultLaunchContext : r_2()

/** Same as [r_2]. */
class ErrorHandlerContext : r_2()

/** A process-wide scope whose errors are logged and ignored. */
internal object SupportScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default + r_2()
}

/** Runs a suspending block on the IO dispatcher and returns its result (errors reach the caller). */
object j0_2 {
    @JvmStatic
    suspend fun <T> b(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}

/** Same as [j0_2.b]. */
suspend fun <T> b(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Same as [j0_2.b]. */
suspend fun <T> runJob(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Same as [j0_2.b]. */
suspend fun <T> runSuspendBlock(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

object CoroutineUtils {
    /** Same as [j0_2.b]. */
    @JvmStatic
    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}

/** Runs [block], failing with a TimeoutCancellationException after [timeMillis]. */
suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(timeMillis, block)

/** Same as [withTimeout]. */
suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(timeMillis, block)

/** Runs [block]; an error (other than cancellation) is logged and ignored. */
internal suspend fun runIgnoringError(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        w_2.a("error ignored: $e", "ErrorIgnore")
    }
}
