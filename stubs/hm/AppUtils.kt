// Stand-in for the OAID (MSA) SDK's helpers (hm.AppUtils), which no registry serves: the app's
// package name.
package hm

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}
