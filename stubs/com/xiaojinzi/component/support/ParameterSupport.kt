// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.support

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Reads navigation parameters. Values that came in as url query strings are converted to the
 * asked type; a missing or unconvertible value gives the default.
 */
object ParameterSupport {

    @Suppress("DEPRECATION")
    private fun Bundle?.value(key: String): Any? = this?.get(key)

    @JvmStatic
    fun containsKey(bundle: Bundle?, key: String): Boolean = bundle?.containsKey(key) == true

    @JvmStatic
    @JvmOverloads
    fun getString(bundle: Bundle?, key: String, defaultValue: String? = null): String? =
        bundle.value(key)?.toString() ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getString(intent: Intent?, key: String, defaultValue: String? = null): String? =
        getString(intent?.extras, key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getInt(bundle: Bundle?, key: String, defaultValue: Int? = null): Int? =
        when (val v = bundle.value(key)) {
            is Number -> v.toInt()
            is String -> v.toIntOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getLong(bundle: Bundle?, key: String, defaultValue: Long? = null): Long? =
        when (val v = bundle.value(key)) {
            is Number -> v.toLong()
            is String -> v.toLongOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getLong(intent: Intent?, key: String, defaultValue: Long? = null): Long? =
        getLong(intent?.extras, key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(bundle: Bundle?, key: String, defaultValue: Boolean? = null): Boolean? =
        when (val v = bundle.value(key)) {
            is Boolean -> v
            is String -> v.toBooleanStrictOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun <T : Parcelable> getParcelable(bundle: Bundle?, key: String, defaultValue: T? = null): T? {
        @Suppress("UNCHECKED_CAST")
        return (bundle.value(key) as? Parcelable as T?) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Parcelable> getParcelableArrayList(
        bundle: Bundle?,
        key: String,
        defaultValue: ArrayList<T>? = null,
    ): ArrayList<T>? {
        @Suppress("UNCHECKED_CAST")
        return (bundle.value(key) as? ArrayList<T>) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getStringArrayList(
        bundle: Bundle?,
        key: String,
        defaultValue: ArrayList<String>? = null,
    ): ArrayList<String>? = bundle?.getStringArrayList(key) ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun <T : Serializable> getSerializable(bundle: Bundle?, key: String, defaultValue: T? = null): T? {
        @Suppress("UNCHECKED_CAST")
        return (bundle.value(key) as? Serializable as T?) ?: defaultValue
    }

}
