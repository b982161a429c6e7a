// Stand-in for FaceUnity's globals under the name core.AppGlobals (its instance's context): the
// same context as globals.AppGlobals.
package core

import android.content.Context

class AppGlobals private constructor() {

    val context: Context
        get() = globals.AppGlobals.context ?: error("FaceUnity is not set up")

    companion object {
        @JvmStatic
        val instance: AppGlobals = AppGlobals()
    }
}
