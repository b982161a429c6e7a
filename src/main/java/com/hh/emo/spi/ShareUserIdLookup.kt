/*
 * Returns this app's SHARE_USERID manifest meta-data for use as a lazy initializer. It returns
 * null when the value is absent, empty or cannot be read.
 */
package com.hh.emo.spi

import android.content.pm.PackageManager
import com.xiaojinzi.support.ktx.app

internal object ShareUserIdLookup : () -> String? {

    override fun invoke(): String? {
        var shareUserId: String? = null
        try {
            val applicationInfo = app
                .packageManager
                .getApplicationInfo(
                    app.packageName,
                    PackageManager.GET_META_DATA
                )
            shareUserId = applicationInfo?.metaData?.getString("SHARE_USERID")?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
        }
        // Any exception leaves the initial null in place.
        return shareUserId
    }

}
