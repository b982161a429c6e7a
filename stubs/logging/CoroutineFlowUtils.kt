// Stand-in for FaceUnity's logger (obfuscated logging.CoroutineFlowUtils): logs at or above [logLevel].
package logging

import android.util.Log

object CoroutineFlowUtils {
    @JvmStatic
    var logLevel = 0

    @JvmStatic
    fun log(tag: String, message: String) {
        if (logLevel <= Log.DEBUG) Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        if (logLevel <= Log.WARN) Log.w(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        if (logLevel <= Log.INFO) Log.i(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) = logInfo(tag, message)

    @JvmStatic
    fun error(tag: String, message: String) {
        if (logLevel <= Log.ERROR) Log.e(tag, message)
    }
}
