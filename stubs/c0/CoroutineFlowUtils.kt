// Stand-in for FaceUnity's logger under the name c0.CoroutineFlowUtils: debug messages to the Android log.
package c0

import android.util.Log

object CoroutineFlowUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
