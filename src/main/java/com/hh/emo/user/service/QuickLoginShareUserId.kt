/*
 * Fetches the install info JSON from the OpenInstallService and returns its userId field.
 */
package com.hh.emo.user.service

import app.service.OpenInstallService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONObject

class QuickLoginShareUserId {

    suspend operator fun invoke(): String {
        val json =
            ServiceManager.get(OpenInstallService::class.java)?.getInstallInfo()?.second as String?
                ?: "{}"
        // A missing userId key, or the empty fallback object, makes getString throw JSONException.
        return JSONObject(json).getString("userId")
    }

}
