/*
 * Reports the app's version name and code, each read from the package manager once when the object
 * is built. Icon lookups are handed to the AppIconProvider service fetched from ServiceManager at
 * construction.
 */
package com.xiaojinzi.module.base.service

import android.os.Build
import app.service.AppIconProvider
import app.service.AppVersionProvider
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.app

@ServiceAnno(AppVersionProvider::class)
class CommonAppInfoServiceImpl : AppVersionProvider,
    AppIconProvider by ServiceManager.requiredGet(AppIconProvider::class.java) {

    override val appVersionName: String = try {
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "UnKnow"
    } catch (e: Exception) {
        "UnKnow"
    }

    /**
     * longVersionCode exists only from Android P (API 28), so older devices fall back to the int
     * versionCode widened to Long, with 0 on any failure.
     */
    override val appVersionCode: Long = try {
        app.packageManager.getPackageInfo(app.packageName, 0).run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersionCode
            } else {
                versionCode.toLong()
            }
        }
    } catch (e: Exception) {
        0
    }

}
