/*
 * Serves SharedPrefs by forwarding each typed get and put, with its default or nullable value
 * unchanged, to SPSpi, while clearing a whole file works on the Android preferences directly.
 */
package com.xiaojinzi.module.base.service

import android.content.Context
import app.platform.spi.SPSpi
import app.service.SharedPrefs
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.SupportUtils

/**
 * Each appKey is one preferences file, kept by the platform's SPSpi.
 */
@ServiceAnno(SharedPrefs::class)
class SPServiceImpl : SharedPrefs {

    /**
     * Looked up from the ServiceManager on every access instead of once, so each call goes to
     * whichever SPSpi is registered at that moment.
     */
    private val spi: SPSpi
        get() = ServiceManager.requiredGet(SPSpi::class.java)

    override fun removeAll(appKey: String) {
        // Opens the file named appKey in private mode and clears it with commit, which writes
        // synchronously before returning, unlike apply.
        SupportUtils.app().getSharedPreferences(appKey, Context.MODE_PRIVATE).edit().clear().commit()
    }

    override fun getInt(appKey: String, key: String, default: Int?): Int? = spi.getInt(appKey, key, default)

    override fun getLong(appKey: String, key: String, default: Long?): Long? = spi.getLong(appKey, key, default)

    override fun getBool(appKey: String, key: String, default: Boolean?): Boolean? = spi.getBool(appKey, key, default)

    override fun getString(appKey: String, key: String, default: String?): String? = spi.getString(appKey, key, default)

    override fun putInt(appKey: String, key: String, value: Int?) = spi.putInt(appKey, key, value)

    override fun putLong(appKey: String, key: String, value: Long?) = spi.putLong(appKey, key, value)

    override fun putBool(appKey: String, key: String, value: Boolean?) = spi.putBool(appKey, key, value)

    override fun putString(appKey: String, key: String, value: String?) = spi.putString(appKey, key, value)

}
