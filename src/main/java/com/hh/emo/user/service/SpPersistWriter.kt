package com.hh.emo.user.service

import app.service.SharedPrefs
import app.util2.TwoWayConverter
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import kotlin.reflect.KClass

class SpPersistWriter<T : Any>(
    private val key: String,
    private val converter: TwoWayConverter<T, String>
) {

    fun write(value: T?) {
        // A null value skips the converter and is passed on as null.
        val finalValue = value?.let(converter::reverse)
        val sp = ServiceManager.requiredGet(SharedPrefs::class.java)
        // The type is fixed to String, so only the String branch runs and the converted text is
        // stored under key.
        val type: KClass<*> = String::class
        when (type) {
            String::class -> sp.putString(
                key = key,
                value = finalValue as String?
            )

            Int::class -> sp.putInt(
                key = key,
                value = finalValue as Int?
            )

            Long::class -> sp.putLong(
                key = key,
                value = finalValue as Long?
            )

            Boolean::class -> sp.putBool(
                key = key,
                value = finalValue as Boolean?
            )

            else -> n_2.f()
        }
    }
}
