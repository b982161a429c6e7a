// Stand-in for FaceUnity's globals (obfuscated globals.AppGlobals): the context and the load callback
// the beauty SDK reports its setup to.
package globals

import android.content.Context
import callbacks.LoadCallback

object AppGlobals {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    var loadCallback: LoadCallback? = null
}
