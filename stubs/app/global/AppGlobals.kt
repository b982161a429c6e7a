// Stand-in for FaceUnity's globals under the name app.global.AppGlobals: the same context as
// globals.AppGlobals.
package app.global

import android.content.Context

object AppGlobals {
    @JvmStatic
    val context: Context
        get() = globals.AppGlobals.context ?: error("FaceUnity is not set up")
}
