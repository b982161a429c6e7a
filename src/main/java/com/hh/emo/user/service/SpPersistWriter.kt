/*
 * Writes one value to SharedPrefs under key. converter.reverse turns the value into a string, and
 * SpUtils stores it through the put call that matches the type. SpConverterPersistence builds a
 * new writer for each value it collects.
 */
package com.hh.emo.user.service

import app.service.SharedPrefs
import app.service.SpUtils
import app.util2.TwoWayConverter
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import kotlin.reflect.KClass

class SpPersistWriter(
    private val key: String,
    private val converter: TwoWayConverter<Any, String>
) {

    fun write(value: Any?) {
        // A null value skips the converter and is passed on to SpUtils as null.
        val finalValue = value?.let(converter::reverse)
        val sp = ServiceManager.requiredGet(SharedPrefs::class.java)
        // Fixed to String::class, which matches the String that converter.reverse produces.
        val type: KClass<*> = String::class
        when (type) {
            String::class -> SpUtils.putStringOrDefault(
                sp = sp,
                key = key,
                defaultValue = finalValue as String?
            )

            Int::class -> SpUtils.putIntOrDefault(
                sp = sp,
                key = key,
                defaultValue = finalValue as Int?
            )

            Long::class -> SpUtils.putLongOrDefault(
                sp = sp,
                key = key,
                defaultValue = finalValue as Long?
            )

            Boolean::class -> SpUtils.putBoolOrDefault(
                sp = sp,
                key = key,
                defaultValue = finalValue as Boolean?
            )

            else -> n_2.f()
        }
    }
}
