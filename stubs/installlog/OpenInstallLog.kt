// Stand-in for the OpenInstall SDK's log (see installsdk/OpenInstallSdk.java).
package installlog

import android.util.Log

object OpenInstallLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("OpenInstall", message)
    }
}
