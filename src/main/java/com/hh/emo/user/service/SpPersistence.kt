/*
 * Binds the receiver directly to a SharedPreferences entry of the same type T, with no conversion.
 * It emits the stored value, or defaultValue when none is found, then writes each later collected
 * value back under the same key.
 */
package com.hh.emo.user.service

import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.n_2
import app.service.SharedPrefs

suspend inline fun <reified T : Any> a0_2<T>.spPersistence(
    key: String,
    defaultValue: T,
) {

    val sharedPrefs = ServiceManager.requiredGet(SharedPrefs::class.java)

    // The reified T selects the getter; types other than Boolean, String, Int and Long go to
    // n_2.f().
    val result = when (T::class) {
        Boolean::class -> sharedPrefs.getBoolOrDefault(key = key)
        String::class -> sharedPrefs.getStringOrDefault(key = key)
        Int::class -> sharedPrefs.getIntOrDefault(key = key)
        Long::class -> sharedPrefs.getLongOrDefault(key = key)
        else -> n_2.f()
    } as T?

    (result ?: defaultValue).let {
        // This emit comes before collect starts, so the stored or default value is seen first.
        emit(it)
    }

    // Each cast targets T's own class, so it always matches the branch chosen by T::class.
    this.collect{ value ->
        val sharedPrefs = ServiceManager.requiredGet(SharedPrefs::class.java)
        when (T::class) {
            String::class -> sharedPrefs.putStringOrDefault(key = key, value = value as String)
            Boolean::class -> sharedPrefs.putBoolOrDefault(key = key, value = value as Boolean)
            Int::class -> sharedPrefs.putIntOrDefault(key = key, value = value as Int)
            Long::class ->sharedPrefs.putLongOrDefault(key = key, value = value as Long)
            else -> n_2.f()
        }

    }

}
