// Stand-in for FaceUnity's globals (obfuscated globals.AppGlobals): the context and the load callback
// the beauty SDK reports its setup to.
package globals

import android.content.Context
import callbacks.LoadCallback

object AppGlobals {
    @JvmStatic
    var context: Context? = null

    /** The context, else the application's. */
    @JvmStatic
    @JvmName("contextOrApp")
    fun getContext(): Context = context ?: com.xiaojinzi.support.ktx.n_2.c()

    @JvmStatic
    var loadCallback: LoadCallback? = null
}
