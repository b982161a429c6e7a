// Stand-in for FaceUnity's logger under the name common.CoroutineFlowUtils: info, warnings and
// errors to the Android log.
package common

import android.util.Log

object CoroutineFlowUtils {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
