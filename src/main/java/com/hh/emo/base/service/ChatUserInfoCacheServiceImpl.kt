/*
 * Implements UserIdStore as a string cache keyed by user ID, reading and writing through the
 * SharedPrefs service; the service is looked up again on every call.
 */
package com.hh.emo.base.service

import app.service2.UserIdStore
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service.SharedPrefs

@ServiceAnno(UserIdStore::class)
class ChatUserInfoCacheServiceImpl : UserIdStore {

    /**
     * Passed as appKey to every read and write, so all entries of this store share one namespace,
     * separate from other SharedPrefs users.
     */
    private val SP_FILE_NAME = "chat_user_profile_url_cache"

    override suspend fun getByUserId(userId: String): String? {
        val sharedPrefs = ServiceManager.requiredGet<SharedPrefs>()
        return sharedPrefs.getString(
            SP_FILE_NAME,
            userId
        )
    }

    override suspend fun saveOrUpdate(userId: String, url: String) {
        val sharedPrefs = ServiceManager.requiredGet<SharedPrefs>()
        sharedPrefs.putString(
            appKey = SP_FILE_NAME,
            key = userId,
            value = url
        )
    }

}
