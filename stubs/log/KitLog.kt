// Stand-in for FaceUnity's kit logger: writes to the Android log.
package log

object KitLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
