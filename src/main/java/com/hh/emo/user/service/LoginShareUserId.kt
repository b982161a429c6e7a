/*
 * Returns the userId taken from the install info JSON that the OpenInstallService provides.
 */
package com.hh.emo.user.service

import app.service.OpenInstallService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONObject

class LoginShareUserId {

    suspend operator fun invoke(): String {
        val json =
            ServiceManager.get(OpenInstallService::class.java)?.getInstallInfo()?.second as String?
            ?: "{}"
        // getString throws JSONException when the object has no userId key.
        return JSONObject(json).getString("userId")
    }

}
