// Stand-in for the OpenInstall SDK's manifest reader (see installsdk/OpenInstallSdk.java).
package installcore

import android.content.Context
import android.content.pm.PackageManager

object ManifestMetaData {

    /** The application's manifest meta-data value named [key], or null. */
    fun getValue(context: Context, key: String): Any? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)

}
