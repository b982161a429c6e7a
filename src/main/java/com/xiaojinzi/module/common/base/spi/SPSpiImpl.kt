/*
 * Stores and reads typed values in named SharedPreferences files for the SPSpi interface. Every
 * call opens the file in private mode from the application context, so no preferences object is
 * kept between calls. Writers treat a null value as removal of the key and save with commit before
 * returning. Readers return the caller's fallback value only when the key is absent.
 */
package com.xiaojinzi.module.common.base.spi

import android.content.Context
import android.content.SharedPreferences

import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.SupportUtils

import app.platform.spi.SPSpi

/**
 * Registered under the SPSpi interface through ServiceAnno.
 */
@ServiceAnno(SPSpi::class)
class SPSpiImpl : SPSpi {

    override fun contains(fileName: String, key: String): Boolean {
        return SupportUtils.app().getSharedPreferences(fileName, Context.MODE_PRIVATE).contains(key)
    }

    override fun putBool(fileName: String, key: String, value: Boolean?) {
        SupportUtils.app().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().apply {
            // A null value deletes the key, so a later getBool returns the caller's fallback
            // instead of an old value.
            if (value == null) {
                remove(key)
            } else {
                putBoolean(key, value)
            }
        }.commit()
    }

    override fun getBool(fileName: String, key: String, value: Boolean?): Boolean? {
        val preference: SharedPreferences = SupportUtils.app()
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
        if (preference.contains(key)) {
            // The false default is never reached because contains was just checked; for example, a
            // stored false returns false, not the fallback.
            return preference.getBoolean(key, false)
        } else {
            return value
        }
    }

    override fun putInt(fileName: String, key: String, value: Int?) {
        SupportUtils.app().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().apply {
            if (value == null) {
                remove(key)
            } else {
                putInt(key, value)
            }
        }.commit()
    }

    override fun getInt(fileName: String, key: String, value: Int?): Int? {
        val preference: SharedPreferences = SupportUtils.app()
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
        if (preference.contains(key)) {
            return preference.getInt(key, 0)
        } else {
            return value
        }
    }

    override fun putLong(fileName: String, key: String, value: Long?) {
        SupportUtils.app().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().apply {
            if (value === null) {
                remove(key)
            } else {
                putLong(key, value)
            }
        }.commit()
    }

    override fun getLong(fileName: String, key: String, value: Long?): Long? {
        val preference: SharedPreferences = SupportUtils.app()
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
        if (preference.contains(key)) {
            return preference.getLong(key, 0)
        } else {
            return value
        }
    }

    override fun putString(fileName: String, key: String, value: String?) {
        SupportUtils.app().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().apply {
            // SharedPreferences treats putString with null as removal of the key, which matches
            // the null handling of the other writers.
            putString(key, value)
        }.commit()
    }

    /**
     * There is no contains check here: the fallback is passed as the default of getString, which
     * returns it only when the key is absent.
     */
    override fun getString(fileName: String, key: String, value: String?): String? {
        return SupportUtils.app()
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .getString(key, value)
    }

}
