// Stand-in for an obfuscated holder that the Application fills in attachBaseContext.
package androidx.compose.ui.platform

import android.app.Application

object v_2 {
    /** The running Application. */
    @JvmField
    var a: Application? = null

    @JvmField
    var b: Boolean = false
}
