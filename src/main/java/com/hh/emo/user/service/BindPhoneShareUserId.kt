/*
 * Reads the userId field from the JSON install info supplied by the OpenInstallService.
 */
package com.hh.emo.user.service

import app.service.OpenInstallService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONObject

class BindPhoneShareUserId {

    suspend operator fun invoke(): String {
        val json =
            ServiceManager.get(OpenInstallService::class.java)?.getInstallInfo()?.second as String?
            ?: "{}"
        // Throws JSONException when userId is absent, including for the fallback object.
        return JSONObject(json).getString("userId")
    }

}
