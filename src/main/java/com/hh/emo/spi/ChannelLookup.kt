/*
 * Supplies the channel name as a lazy initializer by reading this app's CHANNEL_NAME manifest
 * meta-data, with "official_web" as the fallback.
 */
package com.hh.emo.spi

import android.content.pm.PackageManager
import com.xiaojinzi.support.ktx.app

internal object ChannelLookup : () -> String {
    override fun invoke(): String {
        try {
            val applicationInfo = app
                .packageManager
                .getApplicationInfo(
                    app.packageName,
                    PackageManager.GET_META_DATA
                )
            // No meta-data, no key or an empty string all give "official_web".
            return applicationInfo.metaData?.getString("CHANNEL_NAME")?.takeIf { it.isNotEmpty() }
                ?: "official_web"
        } catch (e: Exception) {
            // Any lookup failure also gives the default, such as the package not being found.
            return "official_web"
        }
    }
}
