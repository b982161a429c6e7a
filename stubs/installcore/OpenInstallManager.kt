// Stand-in for the OpenInstall SDK's manager (see installsdk/OpenInstallSdk.java): called members only.
package installcore

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.device.OpenInstallMessage
import flowutil.CoroutineFlowUtils
import installlog.OpenInstallLog
import java.lang.ref.WeakReference

class OpenInstallManager(
    private val context: Context,
    private val appKey: String,
    private val utils: CoroutineFlowUtils,
) {

    /** Answers the SDK's requests; an install-data request (what 3) gets no install data. */
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 3) (message.obj as OpenInstallMessage).callback.onInstall(null)
        true
    }

    fun init(encrypt: Boolean?, activity: WeakReference<Activity>?) {
        OpenInstallLog.log("init $appKey, encrypt = $encrypt")
    }

    companion object {
        @JvmField
        var instance: OpenInstallManager? = null
    }

}
