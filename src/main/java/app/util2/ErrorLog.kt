package app.util2

import com.xiaojinzi.support.ktx.Logger

/** Logs this error with its stack trace. */
fun Throwable.logError() = Logger.log(stackTraceToString(), "Error")
