// Stand-in for the AndroidSupport library (ktx: logging), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.util.Log

private const val DEFAULT_TAG = "AndroidSupport"

/** Debug log: `w_2.a(msg, tag)`, `w_2.a.a(msg, tag)`, `w_2.b(msg)`. */
object w_2 {

    /** The logger itself, for callers that write `w_2.a.a(msg, tag)`. */
    @JvmField
    val a: Logger = Logger

    @JvmStatic
    fun a(content: String, tag: String = DEFAULT_TAG) = Logger.log(content, tag)

    @JvmStatic
    fun b(content: String) = Logger.log(content, DEFAULT_TAG)
}

/** Debug log. */
object Logger {
    /** Logs [content] under [tag]; a [subTag] is added to the text. */
    @JvmStatic
    fun a(content: String, tag: String = DEFAULT_TAG, subTag: String? = null) =
        log(if (subTag == null) content else "[$subTag] $content", tag)

    @JvmStatic
    fun log(content: String, tag: String = DEFAULT_TAG) {
        Log.d(tag, content)
    }

    @JvmStatic
    fun d(content: String, tag: String = DEFAULT_TAG) = log(content, tag)
}

object LogSupport {
    @JvmStatic
    fun d(content: String, tag: String = DEFAULT_TAG) = Logger.log(content, tag)

    @JvmStatic
    fun log(content: String, tag: String = DEFAULT_TAG) = Logger.log(content, tag)
}

object LogUtil {
    @JvmStatic
    fun d(content: String, tag: String = DEFAULT_TAG) = Logger.log(content, tag)
}

object AppLogger {
    @JvmStatic
    fun log(content: String, tag: String = DEFAULT_TAG) = Logger.log(content, tag)
}
